/*
 * Decline event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Decline extends UiEvent {
    public static final Decline INSTANCE = new Decline();
}
