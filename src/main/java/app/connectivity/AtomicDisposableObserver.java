/*
 * Observes a single result and hands it to one of two targets chosen by type: an EmitterReference
 * for type 0, a StateEmitter for any other. The upstream subscription handle is kept in an
 * AtomicReference, which dispose and isDisposed work on. For type 0, a compare-and-swap on the
 * emitter makes sure only one success reaches the downstream observer.
 */
package app.connectivity;

import app.ui.common2.AppUiUtils;
import disposable.DisposableHandle;
import dispose.DisposeHelper;
import operators.StateEmitter;
import reactive.ResultObserver;
import singles.EmitterReference;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver implements ResultObserver, DisposableHandle {
    public final Object value;
    public final int type;
    /**
     * Holds the upstream handle: null before onSubscribe, and the DISPOSED sentinel after dispose.
     */
    public final AtomicReference state = new AtomicReference();

    public AtomicDisposableObserver(AtomicReference reference, int i) {
        this.type = i;
        this.value = reference;
    }

    @Override
    public final void onSubscribe(DisposableHandle handle) {
        // Stores the handle in state through the AppUiUtils helper, passing this class for that
        // helper's use.
        AppUiUtils.setOnceSubscription(this.state, handle, getClass());
    }

    @Override
    public final void dispose() {
        DisposeHelper.dispose(this.state);
    }

    @Override
    public final boolean isDisposed() {
        // Only the sentinel counts as disposed, so an observer that has not been subscribed yet
        // (state null) reports false.
        return this.state.get() == DisposeHelper.DISPOSED;
    }

    @Override
    public final void onError(Throwable th) {
        // The value field must have the runtime type matching the type code, otherwise the cast
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                ((EmitterReference) this.value).signalError(th);
                return;
            default:
                ((StateEmitter) this.value).fail(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                EmitterReference emitter = (EmitterReference) this.value;
                Object current = emitter.get();
                DisposeHelper disposed = DisposeHelper.DISPOSED;
                // The plain read first skips the atomic write when the emitter is already
                // disposed.
                if (current != disposed) {
                    // getAndSet makes delivery happen at most once: if two signals race, the one
                    // that swaps in DISPOSED first sees the old handle, and the other sees
                    // DISPOSED and does nothing.
                    DisposableHandle previous = (DisposableHandle) emitter.getAndSet(disposed);
                    if (previous != disposed) {
                        ResultObserver downstream = (ResultObserver) emitter.downstream;
                        try {
                            // A null result is not passed on as a value; it becomes an onError
                            // with a NullPointerException.
                            if (obj == null) {
                                downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                            } else {
                                downstream.onSuccess(obj);
                            }
                        } finally {
                            // The finally releases the handle that was replaced even if the
                            // downstream call throws; it is null when nothing had been stored yet.
                            if (previous != null) {
                                previous.dispose();
                            }
                        }
                    }
                }
                return;
            default:
                StateEmitter stateEmitter = (StateEmitter) this.value;
                // Any type other than 0 emits the value and then completes, so the StateEmitter
                // sees exactly one item followed by completion.
                stateEmitter.emit(obj);
                stateEmitter.complete();
                return;
        }
    }
}
