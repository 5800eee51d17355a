package app.size;

import enums.EnumEntries;

import app.error.ScreenComposablesKt;

public enum FitMode {
    FILL,
    FIT;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final EnumEntries ENTRIES = ScreenComposablesKt.enumEntriesOf(FitMode.values());

}
