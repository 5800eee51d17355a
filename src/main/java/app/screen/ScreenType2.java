package app.screen;

import app.error.ScreenComposablesKt;
import rj.a_2;

public enum ScreenType2 {
    MONITOR_BY_SERVICE_SCREEN,
    MONITOR_BY_DEPARTURES_SCREEN,
    STOP_SEQUENCE_HEADER,
    LEG_DETAIL_SCREEN,
    EXPLORE_NEARBY_LOCATION_ITEM;

    /**
     * Built once from values(); getEntries shares this single instance.
     */
    private static final a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
