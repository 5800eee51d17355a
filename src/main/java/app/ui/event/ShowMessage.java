package app.ui.event;

/**
 * Show a message to the user.
 */
public final class ShowMessage extends UiEvent {
    /**
     * Stored as given; null or empty messages are not rejected here.
     */
    public final String message;

    public ShowMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return message;
    }
}
