package app.ui.event;

/**
 * Share a title and a text.
 */
public final class Share extends UiEvent {
    /**
     * Title and text are independent, and neither is checked for null.
     */
    public final String title;
    public final String text;

    public Share(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
