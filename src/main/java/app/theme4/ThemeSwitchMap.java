package app.theme4;

import app.thememode.ThemeMode;

/**
 * Switch table for {@link ThemeMode}.
 */
public abstract class ThemeSwitchMap {

    // Case index per ThemeMode ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$thememode$ThemeMode;

    static {
        // Sized by values() so every ordinal has a slot; an unmapped constant keeps 0, which no
        // case index uses.
        int[] mapping = new int[ThemeMode.values().length];
        try {
            // Each constant gets its own try so one missing constant leaves only its slot at 0.
            mapping[ThemeMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.TRANSPARENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThemeMode.FACELIFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$thememode$ThemeMode = mapping;
    }

}
