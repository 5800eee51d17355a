package app.detail.ui;

import app.error.ScreenComposablesKt;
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
    private static final EnumEntries<InvitationPage> entries = ScreenComposablesKt.enumEntriesOf(values());

    public static EnumEntries<InvitationPage> getEntries() {
        return entries;
    }
}
