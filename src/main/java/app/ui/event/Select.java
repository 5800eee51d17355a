/*
 * Select event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Select extends UiEvent {
    public static final Select INSTANCE = new Select();
}
