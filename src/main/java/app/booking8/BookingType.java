package app.booking8;

import app.error.ScreenComposablesKt;

public enum BookingType {
    PREBOOKING,
    CONTRACTPARKER,
    USAGE;

    /**
     * Built once from values(), so callers get no new array copy per call.
     */
    private static final rj.a_2 ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return ENTRIES;
    }
}
