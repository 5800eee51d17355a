/*
 * Two lock scopes, NEARBY and ALL_LOCKS. getEntries returns an EnumEntries list built once from
 * values().
 */
package app.lock;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum LockScope {
    NEARBY,
    ALL_LOCKS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
