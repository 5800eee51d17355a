/*
 * Actions that a MenuListener receives; getEntries returns the constants as a cached Kotlin
 * EnumEntries list.
 */
package app.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuAction {
    TOC,
    LOGOUT,
    MANAGE_ACCOUNT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
