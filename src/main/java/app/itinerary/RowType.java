/*
 * The five kinds of row in the itinerary list; getEntries returns one list built once from
 * values() when the class loads.
 */
package app.itinerary;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RowType {
    WAYPOINT,
    LEG,
    TEXT,
    REAL_TIME_FOOTER,
    TEXT_WARNING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RowType() {
    }

    public static EnumEntries<RowType> getEntries() {
        return $ENTRIES;
    }
}
