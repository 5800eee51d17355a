package app.theme4;

import app.theme5.ButtonStyle;

/**
 * Switch table for {@link ButtonStyle}.
 */
public abstract class ThemeSwitchMap {

    // Case index per ButtonStyle ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$thememode$ThemeMode;

    static {
        // Sized by values() so every ordinal has a slot; an unmapped constant keeps 0, which no
        // case index uses.
        int[] mapping = new int[ButtonStyle.values().length];
        try {
            // Each constant gets its own try so one missing constant leaves only its slot at 0.
            mapping[ButtonStyle.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonStyle.TRANSPARENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ButtonStyle.FACELIFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$thememode$ThemeMode = mapping;
    }

}
