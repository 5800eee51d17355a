package app.ui.event;

/**
 * Refresh the current screen's content.
 */
public final class Refresh extends UiEvent {
    /**
     * Stateless singleton; without an equals override, identity with INSTANCE is the test.
     */
    public static final Refresh INSTANCE = new Refresh();
}
