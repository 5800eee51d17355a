package app.ticket.ui;

import app.error.ScreenComposablesKt;
import enums.EnumEntries;

public enum ItemColor {
    DEFAULT_COLOR,
    POSITIVE_COLOR,
    NEGATIVE_COLOR;

    /**
     * Built once from values(), so entries follow the declaration order above.
     */
    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
