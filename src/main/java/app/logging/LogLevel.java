package app.logging;

import app.error.EnumEntriesUtil;
import rj.EnumEntries;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL;

    /**
     * Built once when the enum loads, so getEntries always returns this same instance.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtil.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
