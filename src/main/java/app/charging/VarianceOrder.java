/*
 * Table from Variance ordinals to switch case numbers: IN maps to 1, INVARIANT to 2 and OUT to 3;
 * any slot left unset stays 0.
 */
package app.charging;

public abstract class VarianceOrder {

    public static final int[] $SwitchMap$charging$Variance;

    static {
        int[] iArr = new int[Variance.values().length];
        // Each assignment is guarded, so a missing constant only leaves its slot at 0.
        try {
            iArr[Variance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$charging$Variance = iArr;
    }
}
