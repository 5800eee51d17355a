package app.deeplink;

import app.error.ScreenComposablesKt;

public enum LinkRoute {
    ConfirmEmail("confirm-email"),
    Invite("invite");

    private static final rj.a_2 ENTRIES = ScreenComposablesKt.enumEntriesOf(values());
    /**
     * Path segment matched for each deep link, for example "confirm-email" for ConfirmEmail.
     */
    private final String route;

    LinkRoute(String route) {
        this.route = route;
    }

    public static rj.a_2 getEntries() {
        return ENTRIES;
    }

    public final String getRoute() {
        return route;
    }
}
