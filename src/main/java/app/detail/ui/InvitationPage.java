package app.detail.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Enum class to represent types InvitationPage
 * contains the following values
 *  INVITATION
 *  DETAIL
*/
public enum InvitationPage {
    INVITATION,
    DETAIL;

    /**
     * Built once from values(), so getEntries returns this same shared list on every call.
     */
    private static final EnumEntries<InvitationPage> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<InvitationPage> getEntries() {
        return entries;
    }
}
