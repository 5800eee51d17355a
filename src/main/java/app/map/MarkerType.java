package app.map;

import app.error.ScreenComposablesKt;

/**
 * getEntries returns entries cached once from values() at class load.
 */
public enum MarkerType {
    CIRCLE,
    ICON;

    private static final rj.a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static rj.a_2 getEntries() {
        return $ENTRIES;
    }
}
