package app.booking.summary;

import app.error.ScreenComposablesKt;

/**
 * getEntries hands out one shared entries object, built when the class is first loaded.
 */
public enum ValueType {
    TEXTUAL,
    DATE;

    private static final rj.a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return $ENTRIES;
    }
}
