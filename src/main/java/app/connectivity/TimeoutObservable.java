/*
 * A stream that, when ConnectivityOptions has a source, starts a one-second interval on the
 * scheduler. Each tick is mapped with a DbHolder built from the retry policy, the first mapped
 * element is taken, and it is passed through a ValueMapper into a FlatMapObserver whose handler
 * refers back to this stream. Without a source it completes at once with no items.
 */
package app.connectivity;

import actions.Operation;
import adapters.IndexedAdapter;
import app.ble.DbHolder;
import disposable.ActionHandle;
import errors.ErrorUtils;
import handlers.IndexedHandler;
import hooks.ErrorHooks;
import observers.FlatMapObserver;
import operators.FirstElementSingle;
import io.reactivex.internal.operators.observable.ObservableInterval;
import operators.MappedObservable;
import reactive.ResultSource;
import io.reactivex.Observer;
import reactive.TaskScheduler;
import reactive.TokenSingle;
import validation.Preconditions;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable extends TokenSingle {
    /**
     * Passed into the DbHolder that maps each interval tick.
     */
    public final LocationAvailability retryPolicy;
    public final TaskScheduler scheduler;
    public final ConnectivityOptions options;
    public final TokenSingle fallback;
    public final TokenSingle upstream;

    public TimeoutObservable(ConnectivityOptions connectivityOptions, TokenSingle upstream, TokenSingle fallback, LocationAvailability retryPolicy, TaskScheduler taskScheduler) {
        this.options = connectivityOptions;
        this.upstream = upstream;
        this.fallback = fallback;
        this.retryPolicy = retryPolicy;
        this.scheduler = taskScheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // A null source skips the polling chain and goes straight to the empty completion below.
        if (this.options.source != null) {
            // Polls the location availability once per second.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Preconditions.requireNonNull(timeUnit, "unit is null");
            TaskScheduler taskScheduler = this.scheduler;
            Preconditions.requireNonNull(taskScheduler, "scheduler is null");
            // Initial delay 0 and period 1 in seconds, so the first tick fires right away;
            // Math.max clamps both to be non-negative.
            ObservableInterval interval = new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), timeUnit, taskScheduler);
            DbHolder dbHolder = new DbHolder(this.retryPolicy, 10);
            MappedObservable mapped = new MappedObservable(interval, dbHolder, 4);
            ResultSource firstResult = new FirstElementSingle(mapped);
            ValueMapper valueMapper = new ValueMapper(1);
            IndexedHandler handler = new IndexedHandler(this, 15);
            Preconditions.requireNonNull(observer, "observer is null");
            try {
                FlatMapObserver flatMapObserver = new FlatMapObserver(observer, handler, 1);
                // The downstream receives the FlatMapObserver as its handle before the upstream is
                // subscribed, so it can dispose before any tick arrives.
                observer.onSubscribe(flatMapObserver);
                try {
                    firstResult.subscribe(new IndexedAdapter(24, flatMapObserver, valueMapper));
                    return;
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable th) {
                    ErrorUtils.throwIfFatal(th);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(th);
                    throw nullPointerException;
                }
            } catch (NullPointerException e) {
                // Errors already wrapped by the inner block arrive here as NullPointerException
                // and are rethrown without being reported to ErrorHooks.
                throw e;
            } catch (Throwable th) {
                ErrorUtils.throwIfFatal(th);
                // Errors from creating the observer or from onSubscribe are reported to ErrorHooks
                // before being wrapped.
                ErrorHooks.onError(th);
                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                nullPointerException.initCause(th);
                throw nullPointerException;
            }
        }
        Operation emptyAction = Preconditions.EMPTY_ACTION;
        // The observer gets a handle built on the empty action, then completes without any item.
        observer.onSubscribe(new ActionHandle(emptyAction, 1));
        observer.onComplete();
    }
}
