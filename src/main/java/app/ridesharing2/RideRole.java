package app.ridesharing2;

import app.error.ScreenComposablesKt;

public enum RideRole {
    PASSENGER,
    DRIVER,
    DRIVER_RECURRING;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final rj.a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return $ENTRIES;
    }
}
