/*
 * Three lock-related actions, with their entries list built once from values() and returned by
 * getEntries.
 */
package app.rental;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LockAction {
    UNLOCK,
    LOCK,
    END_RENTAL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
