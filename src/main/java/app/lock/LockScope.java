package app.lock;

import app.error.ScreenComposablesKt;

import kotlin.enums.EnumEntries;

public enum LockScope {
    NEARBY,
    ALL_LOCKS;

    /**
     * Built once from values(). getEntries returns this same instance on every call.
     */
    private static final EnumEntries $ENTRIES = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
