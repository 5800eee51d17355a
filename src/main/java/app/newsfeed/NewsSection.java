package app.newsfeed;

import app.error.ScreenComposablesKt;
import rj.a_2;

public enum NewsSection {
    NEWS,
    OTHER;

    /**
     * Built once from values(), so getEntries always returns this same shared instance.
     */
    private static final a_2 $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
