/*
 * Three item colours; getEntries returns one EnumEntries list built from values() at class load,
 * in declaration order.
 */
package app.ticket.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ItemColor {
    DEFAULT_COLOR,
    POSITIVE_COLOR,
    NEGATIVE_COLOR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
