/*
 * Continue event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Continue extends UiEvent {
    public static final Continue INSTANCE = new Continue();
}
