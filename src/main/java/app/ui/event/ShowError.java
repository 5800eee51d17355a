/*
 * Immutable event that holds an error title and message, both fixed when it is built; neither is
 * checked for null.
 */
package app.ui.event;

/**
 * Show an error message and title.
 */
public final class ShowError extends UiEvent {
    public final String title;
    public final String message;

    public ShowError(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }
}
