/*
 * Shared idle state with empty text; ActionIfLoaded runs its action only for it.
 */
package app.state;

public final class StateIdle extends State {
    public static final StateIdle INSTANCE = new StateIdle();
}
