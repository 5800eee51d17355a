/*
 * Five screen kinds; getEntries returns one EnumEntries list, built once from values() in
 * declaration order, so callers share it instead of cloning the array each time.
 */
package app.screen;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ScreenType2 {
    MONITOR_BY_SERVICE_SCREEN,
    MONITOR_BY_DEPARTURES_SCREEN,
    STOP_SEQUENCE_HEADER,
    LEG_DETAIL_SCREEN,
    EXPLORE_NEARBY_LOCATION_ITEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
