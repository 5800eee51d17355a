package app.consents.ui;

import app.compose.MenuAction;

/**
 * Switch table for {@link ItemGroup}.
 */
public abstract class MenuSwitchMap {

    // Case index per ItemGroup ordinal; constants missing at runtime are skipped.
    public static final int[] $SwitchMap$app$menu$ItemGroup;

    static {
        // Sized by values() so every ordinal has a slot; an unmapped constant keeps 0, which no
        // case index uses.
        int[] mapping = new int[MenuAction.values().length];
        try {
            // Each constant gets its own try so one missing constant leaves only its slot at 0.
            mapping[MenuAction.TOC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MenuAction.LOGOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MenuAction.MANAGE_ACCOUNT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$menu$ItemGroup = mapping;
    }

}
