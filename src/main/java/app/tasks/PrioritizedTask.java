/*
 * Wraps a client operation and its StateEmitter so a priority queue can order them and later run
 * them. Ordering comes first from the operations' own compareTo and then from a global arrival
 * counter. schedule either runs the task through a TaskRunnable on the given scheduler or, if the
 * emitter is already disposed, releases the latch at once without running it.
 */
package app.tasks;

import core.ClientOperation;

import core.Logger;

import filter.Presenter;

import java.util.concurrent.atomic.AtomicLong;

import operators.StateEmitter;

import io.reactivex.disposables.Disposable;

import io.reactivex.Scheduler;

public final class PrioritizedTask implements Comparable<PrioritizedTask> {

    /**
     * Shared by every instance, so sequence numbers start at 0 and increase across all tasks.
     */
    public static final AtomicLong idCounter = new AtomicLong(0);
    public final ClientOperation target;
    public final Disposable subscriber;
    public final long sequenceNumber;

    public PrioritizedTask(
            ClientOperation target,
            StateEmitter subscriber) {
        this.sequenceNumber = idCounter.getAndIncrement();
        this.target = target;
        this.subscriber = subscriber;
    }

    public final void schedule(final ReleasableLatch latch, final Scheduler scheduler) {
        if (((StateEmitter) subscriber).isDisposed()) {
            int i = Presenter.level;
            if (Logger.isLoggable(2)) {
                Object[] objArr = new Object[2];
                ClientOperation clientOperation = target;
                objArr[0] = clientOperation.getClass().getSimpleName();
                objArr[1] = Integer.valueOf(System.identityHashCode(clientOperation));
                Logger.verbose("SKIPPED  %s(%d) just before running — is disposed", objArr);
            }
            // Releasing here stops whatever waits on the latch from blocking on a task that will
            // never run.
            latch.release();
            return;
        }
        scheduler.execute(new TaskRunnable(this, latch, scheduler));
    }

    // See Comparable.compareTo() javadoc for return value interpretation.
    @Override
    public final int compareTo(PrioritizedTask other) {
        int result = this.target.compareTo(other.target);

        // If two different tasks have the same priority, give the higher priority to the one
        // that has the lower sequenceNumber in order to respect FIFO semantics.
        if (result == 0 && other.target != this.target) {
            // For example, equal priorities with sequence numbers 3 and 5 give -1 for task 3, so
            // the earlier task sorts first; two tasks with the same target object still compare as
            // 0.
            result = (sequenceNumber < other.sequenceNumber) ? -1 : 1;
        }

        return result;
    }
}
