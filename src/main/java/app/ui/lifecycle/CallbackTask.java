package app.ui.lifecycle;

/**
 * A callback with an associated priority value that indicates
 * its order of execution with respect to other callbacks.
 */
public interface CallbackTask {

    /**
     * CachedStore.trimTo removes trailing tasks whose priority is at least its argument.
     */
    public int getPriority();

    public void run();
}
