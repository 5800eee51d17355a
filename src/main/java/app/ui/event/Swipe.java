/*
 * Two shared instances, LEFT and RIGHT, which can be told apart only by identity.
 */
package app.ui.event;

public final class Swipe extends UiEvent {
    public static final Swipe LEFT = new Swipe();
    public static final Swipe RIGHT = new Swipe();
}
