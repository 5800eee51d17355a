/*
 * Sends tasks either to a single-thread ExecutorService whose thread comes from
 * PriorityThreadFactory kind 0, or, with the MeasurementClient constructor, to that client's
 * scheduler.
 */
package app.booking.ui;

import app.analytics2.MeasurementClient;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutor implements Executor {
    public static volatile SingleThreadExecutor instance;
    public final int kind;
    public final Object executor;

    public SingleThreadExecutor() {
        this.kind = 0;
        // Tasks run in submission order on one thread, which is replaced if it dies from a task
        // failure.
        this.executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(0));
    }

    public SingleThreadExecutor(MeasurementClient measurementClient) {
        this.kind = 1;
        this.executor = measurementClient;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                return;
            default:
                ((MeasurementClient) this.executor).getScheduler().schedule(runnable);
                return;
        }
    }
}
