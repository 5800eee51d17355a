/*
 * Lists five feedback categories and exposes them as an EnumEntries list, built once from values()
 * when the class loads and shared by every getEntries call.
 */
package app.feedback2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FeedbackType {
    GENERAL,
    APP_FEEDBACK,
    APP_QUESTION,
    DAMAGE_REPORT,
    CAR_DAMAGE_REPORT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
