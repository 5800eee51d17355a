/*
 * Two drag kinds, PICK and DROP, with an EnumEntries list built once from values() and returned by
 * getEntries.
 */
package booking.viewdata;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum DragAction {
    PICK,
    DROP;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
