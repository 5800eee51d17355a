/*
 * Holds a table indexed by RenderMode ordinal, so CIRCLE at ordinal 0 maps to 1 and ICON at
 * ordinal 1 maps to 2.
 */
package app.journey;

public abstract class RenderModeMapping {
    public static final int[] $SwitchMap$app$journey$RenderMode;

    // maps each RenderMode ordinal to its switch case number
    static {
        int[] ordinals = new int[RenderMode.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and its slot stays 0.
        try {
            ordinals[RenderMode.CIRCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RenderMode.ICON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$journey$RenderMode = ordinals;
    }
}
