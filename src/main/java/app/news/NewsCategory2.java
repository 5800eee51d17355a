package app.news;

import app.error.ScreenComposablesKt;

import entries.EnumEntries;

public enum NewsCategory2 {
    NEWS,
    OTHER;

    /**
     * getEntries always returns this single instance built at class load.
     */
    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
