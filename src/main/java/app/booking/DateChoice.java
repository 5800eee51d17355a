/*
 * Three date options for a booking; getEntries returns a Kotlin entries list built once from
 * values() when the class loads.
 */
package app.booking;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DateChoice {
    TODAY,
    TOMORROW,
    OTHER_DATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
