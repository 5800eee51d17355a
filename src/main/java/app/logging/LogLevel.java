/*
 * Declares the five log levels, DEBUG to FATAL, and exposes them through one cached Kotlin
 * EnumEntries list.
 */
package app.logging;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
