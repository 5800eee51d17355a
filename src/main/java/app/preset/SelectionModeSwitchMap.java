package app.preset;

import app.selection.SelectionMode;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class SelectionModeSwitchMap {
    public static final int[] $SwitchMap$app$selection$SelectionMode;

    static {
        // Each entry is guarded separately, so a constant missing at runtime leaves only its own
        // slot at zero and class initialization still succeeds.
        int[] ordinals = new int[SelectionMode.values().length];
        try {
            ordinals[SelectionMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[SelectionMode.SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        $SwitchMap$app$selection$SelectionMode = ordinals;
    }
}
