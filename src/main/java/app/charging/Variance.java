/*
 * Three variance values; the entries list is built once from values().
 */
package app.charging;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
