package app.feedback2;

import app.error.ScreenComposablesKt;

import enums.EnumEntries;

public enum FeedbackType {
    GENERAL,
    APP_FEEDBACK,
    APP_QUESTION,
    DAMAGE_REPORT,
    CAR_DAMAGE_REPORT;

    /**
     * Built once from values(), so getEntries does not copy the array on each call.
     */
    private static final EnumEntries entries = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
