/*
 * Resume event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Resume extends UiEvent {
    public static final Resume INSTANCE = new Resume();
}
