/*
 * Routes execute() by kind to a fixed pool of two threads, to another Executor with each task
 * wrapped so that its exceptions are logged, to a Handler, or to a zzi built on a Looper.
 */
package app.booking.ui;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.common.zzi;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor instance;
    public final int kind;
    /**
     * An ExecutorService for kind 0, an Executor for 1, a Handler for 2, and a zzi for 3 or any
     * other value.
     */
    public final Object target;

    public DispatchExecutor(Looper looper) {
        this.kind = 3;
        this.target = new zzi(looper);
    }

    public DispatchExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public DispatchExecutor() {
        this.kind = 0;
        // Threads come from NamedThreadFactory kind 0, numbered from 0.
        this.target = Executors.newFixedThreadPool(2, new NamedThreadFactory(0));
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                return;
            case 1:
                ((Executor) this.target).execute(new GuardedRunnable(1, runnable));
                return;
            case 2:
                ((Handler) this.target).post(runnable);
                return;
            default:
                ((zzi) this.target).post(runnable);
                return;
        }
    }
}
