package app.ui.event;

/**
 * Open the home screen.
 */
public final class OpenHome extends UiEvent {
    /**
     * No fields and no equals, so code should use this shared instance.
     */
    public static final OpenHome INSTANCE = new OpenHome();
}
