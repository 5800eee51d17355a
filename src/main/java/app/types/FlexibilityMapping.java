/*
 * Builds at class load a table from TypeFlexibility ordinal to case number. With the current
 * constant order, the table is {3, 2, 1}.
 */
package app.types;

public abstract class FlexibilityMapping {

    // Case index of each flexibility, looked up by ordinal.
    public static final int[] switchMap;

    static {
        int[] cases = new int[TypeFlexibility.values().length];
        // Each lookup is guarded, so a constant missing at run time leaves its slot at 0 instead
        // of failing class loading.
        try {
            cases[TypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[TypeFlexibility.INFLEXIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        switchMap = cases;
    }
}
