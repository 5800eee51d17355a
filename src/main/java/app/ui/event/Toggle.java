/*
 * Event that carries one final enabled flag for a toggle.
 */
package app.ui.event;

public final class Toggle extends UiEvent {
    public final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }
}
