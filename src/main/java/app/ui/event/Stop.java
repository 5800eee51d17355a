/*
 * Stop event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Stop extends UiEvent {
    public static final Stop INSTANCE = new Stop();
}
