/*
 * Names two deep-link routes, each carrying the string getRoute returns, and caches both constants
 * in one EnumEntries list for getEntries.
 */
package app.deeplink;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum LinkRoute {
    ConfirmEmail("confirm-email"),
    Invite("invite");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant by the constructor from the literal beside it, for example "invite"
     * for Invite.
     */
    private final String route;

    LinkRoute(String route) {
        this.route = route;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final String getRoute() {
        return route;
    }
}
