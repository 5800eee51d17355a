/*
 * Retry event with no data; its one shared INSTANCE is compared by identity.
 */
package app.ui.event;

public final class Retry extends UiEvent {
    public static final Retry INSTANCE = new Retry();
}
