package app.schedule;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * The two timeframes that are used to classify events.
 */
public enum EventTimeframe {
    /**
     * Timeframe for events in the future.
     */
    UPCOMING,

    /**
     * Timeframe for events in the past.
     */
    PAST;

    /**
     * Built once from values(), so getEntries returns the same object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
