/*
 * Holds a shared EMPTY State built from three null arguments, alongside a mutable static current
 * State.
 */
package coroutines;

import states.State;

public abstract class EmptyState {

    public static State current;
    public static final State EMPTY;

    static {
        EMPTY = new State(null, null, null);
    }
}
