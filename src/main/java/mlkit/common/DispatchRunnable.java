/*
 * Runnable wrapper whose two modes share a per-thread deque in ExecutorQueues.threadQueue. Any
 * non-zero mode, as ThreadFactoryWrapper uses for a new thread's body, gives the thread a fresh
 * ArrayDeque before running the task. Mode 0 needs that deque to exist: it queues the task and
 * drains queued tasks in order, so a task started inside another runs after it.
 */
package mlkit.common;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public DispatchRunnable(int mode, Runnable task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Runs the task now unless another task of this thread is already draining the queue
                Deque deque = (Deque) ExecutorQueues.threadQueue.get();
                Preconditions.checkNotNull(deque);
                Runnable runnable = this.task;
                deque.add(runnable);
                // A size above one means an outer loop on this thread is still running, and it
                // will reach this task.
                if (deque.size() > 1) {
                    return;
                }
                do {
                    runnable.run();
                    // Removing after run keeps the running task at the head, so nested mode-0
                    // calls see a size above one and only queue.
                    deque.removeFirst();
                    runnable = (Runnable) deque.peekFirst();
                } while (runnable != null);
                return;
            default:
                ExecutorQueues.threadQueue.set(new ArrayDeque<>());
                this.task.run();
                return;
        }
    }
}
