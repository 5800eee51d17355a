/*
 * Event with one text field, which is set once when the event is built.
 */
package app.ui.event;

public final class Notify extends UiEvent {
    public final String text;

    public Notify(String text) {
        this.text = text;
    }
}
