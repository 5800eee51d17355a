/*
 * The display modes of a ride card, from status-only views to in-progress and pickup states.
 */
package app.ride;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RideCardMode {
    STATUS_ONLY,
    STATUS_SUBTEXT,
    COMPLETED,
    IN_PROGRESS,
    PICK_FUTURE,
    PICK_SOON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
