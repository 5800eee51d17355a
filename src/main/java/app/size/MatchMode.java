/*
 * Lists three matching modes, EXACT, INEXACT and AUTOMATIC, in declaration order.
 */
package app.size;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(MatchMode.values());

}
