/*
 * Lists three booking kinds and caches their EnumEntries once at class load, so every getEntries
 * call returns the same list object.
 */
package app.booking8;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum BookingType {
    PREBOOKING,
    CONTRACTPARKER,
    USAGE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
