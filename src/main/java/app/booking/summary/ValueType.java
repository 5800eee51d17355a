/*
 * Two value types, TEXTUAL and DATE; getEntries returns the same entries list each time, built at
 * class load.
 */
package app.booking.summary;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ValueType {
    TEXTUAL,
    DATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
