/*
 * Lists three screen kinds; the entries list is built once at class load and reused by getEntries.
 */
package app.booking4;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ScreenKind {
    BOOKING_DETAIL,
    MAP_SETTINGS,
    LOCATION_DETAIL;

    private static final EnumEntries<ScreenKind> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenKind> getEntries() {
        return entries;
    }
}
