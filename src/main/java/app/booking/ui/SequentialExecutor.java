/*
 * Runs tasks one after another on a delegate Executor, holding them in queue and handing the
 * delegate one shared SyncTask runner. state and runCount, changed under the queue's lock, decide
 * whether a new task only joins the queue or also schedules the runner.
 */
package app.booking.ui;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public SequenceState state = SequenceState.IDLE;
    public final SyncTask runner = new SyncTask(this, 1);
    public long runCount = 0;

    public SequentialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        long countAtQueue;
        GuardedRunnable guardedRunnable;
        synchronized (this.queue) {
            SequenceState sequenceState = this.state;
            // While RUNNING or QUEUED the task is only enqueued, and no further runner is handed
            // to the delegate.
            if (sequenceState == SequenceState.RUNNING || sequenceState == SequenceState.QUEUED) {
                this.queue.add(runnable);
                return;
            }
            // Snapshot that is checked again below; if runCount changed after the handoff, the
            // state is not moved to QUEUED.
            countAtQueue = this.runCount;
            guardedRunnable = new GuardedRunnable(0, runnable);
            this.queue.add(guardedRunnable);
            this.state = SequenceState.QUEUING;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (Error | RuntimeException e) {
            synchronized (this.queue) {
                SequenceState sequenceState2 = this.state;
                boolean removed = (sequenceState2 == SequenceState.IDLE || sequenceState2 == SequenceState.QUEUING)
                        && this.queue.removeLastOccurrence(guardedRunnable);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        if (this.state != SequenceState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            if (this.runCount == countAtQueue && this.state == SequenceState.QUEUING) {
                this.state = SequenceState.QUEUED;
            }
        }
    }
}
