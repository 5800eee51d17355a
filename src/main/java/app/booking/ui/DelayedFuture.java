/*
 * Turns a Callable meant to run at a given wall-clock time into a RunnableScheduledFuture, so a
 * scheduler can order it by remaining delay and run it while callers read the result. The
 * constructor builds a ListenableFuture through UiHelpersKt.createStateHolder with a
 * FragmentEntryPoint over this object, the handler and the callable; get, cancel, isDone and
 * isCancelled all delegate to that future. run() does work only if pending holds a Completer, and
 * it takes it with getAndSet so the callable runs at most once per stored completer.
 */
package app.booking.ui;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import com.google.common.util.concurrent.ListenableFuture;
import app.ui.common.UiHelpersKt;

public final class DelayedFuture implements RunnableScheduledFuture {
    public final Callable callable;
    /**
     * Swapped to null on first use in run(), so a repeated run() finds nothing and does nothing.
     */
    public final AtomicReference pending = new AtomicReference(null);
    public final ListenableFuture future;
    /**
     * Absolute time in the same milliseconds-since-epoch scale as System.currentTimeMillis, not a
     * relative delay.
     */
    public final long triggerTimeMillis;

    public DelayedFuture(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = UiHelpersKt.createStateHolder(new FragmentEntryPoint(0, this, handler, callable));
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterrupt) {
        return this.future.cancel(mayInterrupt);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Orders by remaining delay: with 500 ms left here and 200 ms left on the other, the
        // result is positive, so this task sorts later.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override // java.util.concurrent.Delayed
    public long getDelay(TimeUnit timeUnit) {
        // Goes negative once the trigger time has passed; with trigger 1000 and now 1200 the delay
        // is -200 ms, and asking in seconds truncates that to 0.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override // java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override // java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override // java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public boolean isDone() {
        return this.future.isDone();
    }

    @Override // java.util.concurrent.RunnableScheduledFuture
    public boolean isPeriodic() {
        // Runs once only; a scheduler will not requeue it.
        return false;
    }

    @Override // java.lang.Runnable
    public void run() {
        Completer completer = (Completer) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                // A thrown Exception fails the future instead of escaping run(), while an Error is
                // not caught and propagates.
                completer.complete(this.callable.call());
            } catch (Exception e) {
                completer.fail(e);
            }
        }
    }

    @Override // java.util.concurrent.RunnableFuture, java.util.concurrent.Future
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, timeUnit);
    }
}
