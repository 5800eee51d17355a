/*
 * Scheduler backed by one scheduled executor with a single core thread, held in an
 * AtomicReference. Direct tasks are wrapped in DepartureCollector, and periodic ones in
 * GalsaLiaState or FeedbackRepository. Each wrapper receives the Future it was submitted under and
 * is returned as the Disposable. shutdown swaps in a static executor that is already shut down, so
 * later submissions are rejected, reported through reportUndeliverable and answered with the no-op
 * handle. Workers are ScheduledWorkers over whatever executor is current.
 */
package schedulers;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import noop.NoOpHandle;
import reactive.TaskScheduler;
import reactive.TaskWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;
import ui.LoadedState;
import app.shared.util.SharedHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends TaskScheduler {
    /**
     * This executor is created and shut down at once; it only marks the scheduler as shut down and
     * cannot run tasks.
     */
    public static final ScheduledExecutorService shutdownExecutor;
    public static final RxThreadFactory SINGLE;
    public final AtomicReference executor;
    static {
        shutdownExecutor = Executors.newScheduledThreadPool(0);
        shutdownExecutor.shutdown();
        // Thread priority comes from the rx2.single-priority system property, defaults to 5 and is
        // clamped to the range 1 to 10; for example, 15 becomes 10 and 0 becomes 1.
        SINGLE = new RxThreadFactory(Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5)
                .intValue())), 1, "RxSingleScheduler", true);
    }

    /**
     * The executor uses the threadFactory passed in; the static SINGLE factory is not used by this
     * constructor.
     */
    public SingleScheduler(ThreadFactory threadFactory) {
        super();
        this.executor = new AtomicReference();
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, threadFactory);
        // When tracking is enabled, the executor is registered in
        // PurchaseFlowCoroutine.trackedExecutors as both the key and the value.
        if (PurchaseFlowCoroutine.trackingEnabled && scheduledExecutorService instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor sv = (ScheduledThreadPoolExecutor) scheduledExecutorService;
            PurchaseFlowCoroutine.trackedExecutors.put(sv, scheduledExecutorService);
        }
        this.executor.lazySet(scheduledExecutorService);
    }

    @Override
    public final TaskWorker createWorker() {
        // A worker created after shutdown is built on the sentinel executor, which is already shut
        // down.
        return new ScheduledWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable scheduleDirect(final Runnable runnable, final long timeout, final TimeUnit timeUnit) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        final DepartureCollector sFuture = new DepartureCollector(runnable);
        AtomicReference atomicReference = executor;
        try {
            // A timeout of zero or less submits the task to run at once instead of scheduling it.
            if (timeout <= 0L) {
                // The future is stored on the wrapper after submission, so the returned wrapper
                // can refer to the running task.
                sFuture.setFuture(((ScheduledExecutorService) atomicReference.get()).submit(sFuture));
            } else {
                sFuture.setFuture(((ScheduledExecutorService) atomicReference.get()).schedule(sFuture, timeout, timeUnit));
            }
            return sFuture;
        } catch (RejectedExecutionException error) {
            SharedHelpers.reportUndeliverable(error);
            return NoOpHandle.INSTANCE;
        }
    }

    @Override
    public final Disposable schedulePeriodicDirect(final LoadedState runnable, long initialDelay, final long period, final TimeUnit timeUnit) {
        final AtomicReference<ScheduledExecutorService> atomicReference = this.executor;
        // A period of zero or less means a single run after initialDelay; scheduleAtFixedRate
        // would reject such a period with IllegalArgumentException.
        if (period <= 0) {
            ScheduledExecutorService scheduledExecutorService = atomicReference.get();
            final GalsaLiaState scheduledDirectTask = new GalsaLiaState(runnable, scheduledExecutorService);
            try {
                Future<?> invoke;
                if (initialDelay <= 0) {
                    invoke = scheduledExecutorService.submit(scheduledDirectTask);
                } else {
                    invoke = scheduledExecutorService.schedule(scheduledDirectTask, initialDelay, timeUnit);
                }
                scheduledDirectTask.setFuture(invoke);
                return scheduledDirectTask;
            } catch (RejectedExecutionException e2) {
                SharedHelpers.reportUndeliverable(e2);
                return NoOpHandle.INSTANCE;
            }
        }
        // With a positive period the task repeats at a fixed rate; for example, an initialDelay of
        // 100 ms and a period of 50 ms fire at 100, 150, 200 ms and so on.
        final FeedbackRepository createCallback = new FeedbackRepository(runnable);
        try {
            createCallback.setFuture(atomicReference.get().scheduleAtFixedRate(createCallback, initialDelay, period, timeUnit));
            return createCallback;
        } catch (RejectedExecutionException ex) {
            SharedHelpers.reportUndeliverable(ex);
            return NoOpHandle.INSTANCE;
        }
    }

    @Override
    public final void shutdown() {
        AtomicReference executors = this.executor;
        ScheduledExecutorService scheduledExecutorServices2 = (ScheduledExecutorService) executors.get();
        ScheduledExecutorService scheduledExecutorServicesShutdown = shutdownExecutor;
        // If the scheduler is already shut down this does nothing; getAndSet ensures that only the
        // caller who actually swapped out the live executor shuts it down, so two racing calls
        // stop it once.
        if (scheduledExecutorServices2 != scheduledExecutorServicesShutdown) {
            ExecutorService scheduledFuture = (ExecutorService) executors.getAndSet(scheduledExecutorServicesShutdown);
            if (scheduledFuture != scheduledExecutorServicesShutdown) {
                // shutdownNow interrupts the running task and discards the ones still queued.
                scheduledFuture.shutdownNow();
            }
        }
    }
}
