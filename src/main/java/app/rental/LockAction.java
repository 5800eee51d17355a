package app.rental;

import app.error.ScreenComposablesKt;

import kotlin.enums.EnumEntries;

/**
 * The declaration order fixes each constant's ordinal and its position in getEntries().
 */
public enum LockAction {
    UNLOCK,
    LOCK,
    END_RENTAL;

    /**
     * Built once from values() and shared by every caller.
     */
    private static final EnumEntries entries = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
