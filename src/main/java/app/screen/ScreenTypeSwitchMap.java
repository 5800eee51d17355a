/*
 * Builds an int table once, at class load, indexed by ScreenType2 ordinal, that gives each
 * constant a case number for switch statements.
 */
package app.screen;

// Ordinal lookup table for switches over ScreenType2.
public abstract class ScreenTypeSwitchMap {
    public static final int[] $SwitchMap$app$screen$ScreenType2;

    static {
        // Case numbers differ from ordinals: LEG_DETAIL_SCREEN (ordinal 3) gets 2, and
        // MONITOR_BY_DEPARTURES_SCREEN (ordinal 1) gets 4; a guarded constant that has gone
        // missing leaves its slot at 0.
        int[] mapping = new int[ScreenType2.values().length];
        try {
            mapping[ScreenType2.MONITOR_BY_SERVICE_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScreenType2.LEG_DETAIL_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScreenType2.EXPLORE_NEARBY_LOCATION_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScreenType2.MONITOR_BY_DEPARTURES_SCREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ScreenType2.STOP_SEQUENCE_HEADER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$screen$ScreenType2 = mapping;
    }
}
