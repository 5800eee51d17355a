package booking.viewdata;

import app.error.ScreenComposablesKt;

import kotlin.enums.EnumEntries;

public enum DragAction {
    PICK,
    DROP;

    /**
     * Built once from values(); getEntries always returns this shared list.
     */
    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
