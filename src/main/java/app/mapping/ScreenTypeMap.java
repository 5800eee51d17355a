/*
 * Maps ScreenType ordinals to switch case numbers 1 to 3 for three constants, leaving every other
 * constant at 0.
 */
package app.mapping;

import app.screens.ScreenType;

public abstract class ScreenTypeMap {
    public static final int[] $SwitchMap$app$screens$ScreenType;

    static {
        int[] map = new int[ScreenType.values().length];
        // Catching NoSuchFieldError lets the table still build when a constant is absent at run
        // time.
        try {
            map[ScreenType.TRIP_PAGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ScreenType.MAP_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ScreenType.SITUATION_DETAIL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$screens$ScreenType = map;
    }
}
