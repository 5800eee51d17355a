/*
 * Event with no fields; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

/**
 * action confirmed
 */
public final class Confirm extends UiEvent {
    public static final Confirm INSTANCE = new Confirm();
}
