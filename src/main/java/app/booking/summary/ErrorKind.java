package app.booking.summary;

import app.error.ScreenComposablesKt;

/**
 * $ENTRIES is built once from values(), so getEntries returns the same object on every call.
 */
public enum ErrorKind {
    ERROR,
    CANCELLED;

    private static final rj.a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return $ENTRIES;
    }
}
