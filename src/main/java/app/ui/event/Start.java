/*
 * Start event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Start extends UiEvent {
    public static final Start INSTANCE = new Start();
}
