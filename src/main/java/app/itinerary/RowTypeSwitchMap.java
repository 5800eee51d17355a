/*
 * Maps each RowType ordinal to a switch case number in component1. Entries are not in declaration
 * order, so REAL_TIME_FOOTER (ordinal 3) maps to 5 and TEXT_WARNING (ordinal 4) maps to 4.
 */
package app.itinerary;

public abstract class RowTypeSwitchMap {
    public static final int[] component1;

    static {
        // Sized by the live enum, so any constant given no case keeps the default 0.
        int[] iArr = new int[RowType.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 when a constant is absent at run time,
        // instead of failing class loading.
        try {
            iArr[RowType.WAYPOINT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RowType.LEG.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RowType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RowType.TEXT_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RowType.REAL_TIME_FOOTER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        component1 = iArr;
    }
}
