/*
 * Lists two ways of fitting content, FILL and FIT, in declaration order.
 */
package app.size;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum FitMode {
    FILL,
    FIT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(FitMode.values());

}
