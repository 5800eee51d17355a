/*
 * Pairs a Runnable with the Executor it is meant to run on; both are fixed at construction.
 */
package mlkit.common;

import java.util.concurrent.Executor;

public final class ExecutorTask {

    public final Runnable runnable;

    public final Executor executor;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
