package app.map;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Two marker kinds, CIRCLE and ICON; getEntries hands out one entries list made at class load.
 */
public enum MarkerType {
    CIRCLE,
    ICON;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
