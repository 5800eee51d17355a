/*
 * Two directions, EARLIER and LATER, whose entries list is built once from values() and shared.
 */
package app.booking.sync;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TimeDirection {
    EARLIER,
    LATER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TimeDirection> getEntries() {
        return $ENTRIES;
    }
}
