/*
 * Close event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Close extends UiEvent {
    public static final Close INSTANCE = new Close();
}
