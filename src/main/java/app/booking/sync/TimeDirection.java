package app.booking.sync;

import app.error.ScreenComposablesKt;

import kotlin.enums.EnumEntries;

/**
 * Search time direction. The entry list is built once and shared.
 */
public enum TimeDirection {
    EARLIER,
    LATER;

    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    /**
     * Returns the same cached instance on every call.
     */
    public static EnumEntries<TimeDirection> getEntries() {
        return $ENTRIES;
    }
}
