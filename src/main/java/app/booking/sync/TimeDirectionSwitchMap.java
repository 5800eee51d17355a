/*
 * Builds a lookup table from TimeDirection ordinal to case number: EARLIER to 1, LATER to 2; a
 * constant missing at run time leaves 0.
 */
package app.booking.sync;

public abstract class TimeDirectionSwitchMap {
    public static final int[] $SwitchMap$app$booking$sync$TimeDirection;

    static {
        int[] iArr = new int[TimeDirection.values().length];
        try {
            iArr[TimeDirection.EARLIER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TimeDirection.LATER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$app$booking$sync$TimeDirection = iArr;
    }
}
