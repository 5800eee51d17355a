/*
 * Shared ready state with empty text, a single instance.
 */
package app.state;

public final class StateReady extends State {
    public static final StateReady INSTANCE = new StateReady();
}
