package app.ui.event;

/**
 * Event to indicate that the user has pressed the back button.
 */
public final class BackPressed extends UiEvent {
    /**
     * Carries no data and has no equals, so compare against this instance by identity.
     */
    public static final BackPressed INSTANCE = new BackPressed();
}
