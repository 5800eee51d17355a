/*
 * Help event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Help extends UiEvent {
    public static final Help INSTANCE = new Help();
}
