/*
 * Dismiss event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Dismiss extends UiEvent {
    public static final Dismiss INSTANCE = new Dismiss();
}
