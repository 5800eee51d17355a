package app.booking.summary;

import app.error.ScreenComposablesKt;

/**
 * Entries are cached once from values(); getEntries never rebuilds them, whatever order the
 * constants are in.
 */
public enum RequestStatus {
    PENDING,
    ACCEPTED,
    CANCELLED;

    private static final rj.a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return $ENTRIES;
    }
}
