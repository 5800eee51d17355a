package app.ui.event;

/**
 * Emit this event to signal that no further work is to be done.
 */
public final class Done extends UiEvent {
    /**
     * Stateless singleton; compare by identity since equals is not overridden.
     */
    public static final Done INSTANCE = new Done();
}
