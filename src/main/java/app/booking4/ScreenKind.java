package app.booking4;

import kotlin.enums.EnumEntries;

import app.error.ScreenComposablesKt;

public enum ScreenKind {
    BOOKING_DETAIL,
    MAP_SETTINGS,
    LOCATION_DETAIL;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries<ScreenKind> entries = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries<ScreenKind> getEntries() {
        return entries;
    }
}
