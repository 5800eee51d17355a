/*
 * Worker that runs tasks on whichever thread schedules them, ordered by due time and then by
 * submission order. enqueue adds a ScheduledTask to a priority queue. The thread that raises wip
 * from 0 drains the queue, while other callers only enqueue and receive a handle. Delayed tasks
 * are wrapped in a DelayedTask that holds this worker and the due time. dispose makes the drain
 * loop clear the queue and stop, and makes later enqueues do nothing.
 */
package schedulers;

import analytics.DelayedTask;
import callbacks.FragmentEntryPoint;
import io.reactivex.disposables.Disposable;
import handles.WrappingHandle;
import noop.NoOpHandle;
import reactive.TaskScheduler;
import reactive.TaskWorker;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class QueueWorker extends TaskWorker {
    public volatile boolean disposed;
    public final PriorityBlockingQueue queue = new PriorityBlockingQueue();
    public final AtomicInteger wip = new AtomicInteger();
    public final AtomicInteger counter = new AtomicInteger();

    @Override
    public final Disposable schedule(final Runnable runnable) {
        // An immediate task is stamped with the current time, so it sorts after any task already
        // due earlier.
        return this.enqueue(runnable, TaskScheduler.now(TimeUnit.MILLISECONDS));
    }

    @Override
    public final Disposable schedule(final Runnable runnable, final long delayTime, final TimeUnit timeUnit) {
        // The due time is in milliseconds; for example, a clock of 1000 plus a 2 second delay
        // gives 3000, which serves as the queue key and is also given to the DelayedTask.
        final long now = TaskScheduler.now(TimeUnit.MILLISECONDS) + timeUnit.toMillis(delayTime);
        return this.enqueue(new DelayedTask(runnable, this, now, 4), now);
    }

    public final Disposable enqueue(final Runnable action, final long execTime) {
        if (!this.disposed) {
            // counter gives each task a rising sequence number, so tasks with equal times keep
            // first-in, first-out order.
            ScheduledTask timedAction = new ScheduledTask(action, execTime, this.counter.incrementAndGet());
            this.queue.add(timedAction);
            // Only the caller that moves wip from 0 drains the queue; concurrent callers just
            // raise wip so the draining thread loops again for their items.
            if (this.wip.getAndIncrement() == 0) {
                int missed = 1;

                do {
                    if (this.disposed) {
                        this.queue.clear();
                        return NoOpHandle.INSTANCE;
                    }

                    ScheduledTask polledTask = (ScheduledTask)this.queue.poll();
                    if (polledTask == null) {
                        // This subtracts the enqueues already handled; a nonzero result means more
                        // tasks arrived during the drain, so the loop polls again.
                        missed = this.wip.addAndGet(-missed);
                        if (missed != 0) {
                            continue;
                        }

                        // By this point the caller's own task has run within this drain, so it
                        // gets no cancel handle.
                        return NoOpHandle.INSTANCE;
                    }

                    // Tasks whose disposed flag is set are skipped when polled rather than removed
                    // from the queue earlier.
                    if (!polledTask.disposed) {
                        polledTask.task.run();
                    }
                } while(true);
            } else {
                // A caller that does not drain gets a WrappingHandle around a FragmentEntryPoint
                // built from this worker and its queued task.
                FragmentEntryPoint fragmentEntryPoint = new FragmentEntryPoint(this, timedAction, false, 28);
                return new WrappingHandle(fragmentEntryPoint, 1);
            }
        } else {
            return NoOpHandle.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        // This only sets the flag; a drain in progress clears the queue on its next pass, and
        // enqueue then returns the no-op handle.
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
