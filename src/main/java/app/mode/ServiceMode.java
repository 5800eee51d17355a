/*
 * Two service modes; entries is built once from values() and returned as-is by getEntries.
 */
package app.mode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceMode {
    MSP,
    TSP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
