/*
 * Pause event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Pause extends UiEvent {
    public static final Pause INSTANCE = new Pause();
}
