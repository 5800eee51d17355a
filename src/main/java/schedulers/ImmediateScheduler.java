/*
 * Scheduler that runs direct tasks on the calling thread. The plain form runs the task at once,
 * and the timed form blocks the caller by sleeping first. Both forms return the no-op handle
 * because nothing is left to cancel. Workers are QueueWorkers, which also queue tasks and drain
 * them on the scheduling thread.
 */
package schedulers;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import noop.NoOpHandle;
import reactive.TaskScheduler;
import reactive.TaskWorker;
import app.shared.util.SharedHelpers;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends TaskScheduler {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public final TaskWorker createWorker() {
        return new QueueWorker();
    }

    @Override
    public final Disposable scheduleDirect(final Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        runnable.run();
        return NoOpHandle.INSTANCE;
    }

    @Override
    public final Disposable scheduleDirect(final Runnable runnable, final long timeout, final TimeUnit timeUnit) {
        try {
            // A zero or negative timeout does not sleep. If the sleep is interrupted, the task is
            // skipped, the interrupt flag is restored and the error is reported instead of thrown.
            timeUnit.sleep(timeout);
            ObjectHelper.requireNonNull(runnable, "run is null");
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            SharedHelpers.reportUndeliverable(e);
        }
        return NoOpHandle.INSTANCE;
    }
}
