package app.ui.event;

/**
 * Logout the current user.
 */
public final class Logout extends UiEvent {
    /**
     * Stateless singleton; equality falls back to identity, so reuse INSTANCE.
     */
    public static final Logout INSTANCE = new Logout();
}
