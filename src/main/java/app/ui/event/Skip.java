/*
 * Skip event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Skip extends UiEvent {
    public static final Skip INSTANCE = new Skip();
}
