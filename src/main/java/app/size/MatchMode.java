package app.size;

import enums.EnumEntries;

import app.error.ScreenComposablesKt;

public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC;

    /**
     * Built once from values() when the enum class loads.
     */
    private static final EnumEntries ENTRIES = ScreenComposablesKt.enumEntriesOf(MatchMode.values());

}
