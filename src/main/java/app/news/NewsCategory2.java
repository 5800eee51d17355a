/*
 * Two news categories, NEWS and OTHER, with a cached list of entries.
 */
package app.news;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum NewsCategory2 {
    NEWS,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
