/*
 * Cancel event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Cancel extends UiEvent {
    public static final Cancel INSTANCE = new Cancel();
}
