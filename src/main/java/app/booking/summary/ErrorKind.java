/*
 * Two error kinds, ERROR and CANCELLED, with getEntries returning one entries list built once at
 * class load.
 */
package app.booking.summary;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ErrorKind {
    ERROR,
    CANCELLED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
