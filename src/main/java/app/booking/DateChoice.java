package app.booking;

import app.enums.EnumEntryList;
import app.error.ScreenComposablesKt;

public enum DateChoice {
    TODAY,
    TOMORROW,
    OTHER_DATE;

    /**
     * Entries are built once at class load, in declaration order.
     */
    private static final EnumEntryList $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
