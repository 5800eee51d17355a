/*
 * The same kind of ordinal table as VarianceOrder but in declaration order: INVARIANT maps to 1,
 * IN to 2 and OUT to 3.
 */
package app.charging;

public abstract class VarianceSwitchMap {

    public static final int[] $SwitchMap$charging$Variance;

    static {
        int[] iArr = new int[Variance.values().length];
        // Each NoSuchFieldError catch leaves a missing constant's slot at 0 instead of failing
        // class loading.
        try {
            iArr[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Variance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$charging$Variance = iArr;
    }
}
