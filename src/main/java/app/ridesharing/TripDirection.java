/*
 * The two directions of a trip; getEntries returns them as a cached Kotlin EnumEntries list.
 */
package app.ridesharing;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TripDirection {

    DEPARTURE,

    ARRIVAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
