/*
 * Acceptance event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Accept extends UiEvent {
    public static final Accept INSTANCE = new Accept();
}
