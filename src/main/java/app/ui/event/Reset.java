/*
 * Reset event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Reset extends UiEvent {
    public static final Reset INSTANCE = new Reset();
}
