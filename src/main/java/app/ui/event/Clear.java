/*
 * Clear event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Clear extends UiEvent {
    public static final Clear INSTANCE = new Clear();
}
