/*
 * Two feed section kinds, NEWS and OTHER, with one EnumEntries list built once from values().
 */
package app.newsfeed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum NewsSection {
    NEWS,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
