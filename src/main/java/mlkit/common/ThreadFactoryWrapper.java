/*
 * Wraps a ThreadFactory so each new thread runs its task through a mode-1 DispatchRunnable, which
 * first gives the thread an empty task queue.
 */
package mlkit.common;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return this.delegate.newThread(new DispatchRunnable(1, runnable));
    }
}
