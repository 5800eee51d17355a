/*
 * Wraps a downstream StreamObserver so that onNext, onError and onComplete reach it one at a time,
 * even when they are called from several threads. The thread that finds emitting false delivers
 * directly. Other threads queue their signal in an AppendOnlyBuffer under the object lock, and the
 * delivering thread drains that buffer after its own onNext. done is checked both before and
 * inside the lock and stops signals after a terminal one. dispose and isDisposed pass through to
 * the upstream Disposable stored by onSubscribe.
 */
package app.rx;

import app.disposal.DisposalChecks;
import app.queue.AppendOnlyBuffer;
import app.signals.ErrorSignal;
import app.signals.Failures;
import app.signals.Signal;
import app.stream.StreamObserver;

import app.ui.compose5.ComposeHelpers;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SerializedObserver implements StreamObserver, Disposable {

    public final StreamObserver downstream;

    /**
     * Set by onSubscribe. dispose, isDisposed and a null onNext dereference it, so each of them
     * needs onSubscribe to have run first.
     */
    public Disposable upstream;
    /**
     * True while some thread owns delivery to downstream. It is read and written only inside the
     * synchronized blocks.
     */
    public boolean emitting;
    /**
     * Signals queued while another thread was emitting. The drain loop sets it back to null each
     * time it takes the buffer.
     */
    public AppendOnlyBuffer queue;
    /**
     * Volatile so the unlocked fast-path checks see a terminal state set by another thread.
     */
    public volatile boolean done;


    public SerializedObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            // Another thread is delivering, so COMPLETE is queued for its drain loop instead. done
            // is not set here, so onNext calls arriving later still queue behind it.
            if (emitting) {
                AppendOnlyBuffer q = this.queue;
                if (q == null) {
                    q = new AppendOnlyBuffer(1);
                    this.queue = q;
                }
                q.add(Signal.COMPLETE);
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only a subscription that validate accepts is kept. Downstream then receives this
        // wrapper, so its dispose calls also set done.
        if (DisposalChecks.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        // A null item cancels upstream, and the error goes through onError, which either sends it
        // downstream or reports it as undeliverable.
        if (t == null) {
            upstream.dispose();
            onError(Failures.nullValue("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyBuffer q = this.queue;
                if (q == null) {
                    q = new AppendOnlyBuffer(1);
                    this.queue = q;
                }
                q.add(t);
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);
        AppendOnlyBuffer q;

        // Drain the signals queued while this thread was emitting.
        while (true) {
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }

            StreamObserver observer = downstream;
            // The loop reads slots 0 to 3 of each chunk and follows slot 4 to the next chunk. A
            // null slot ends the filled part of a chunk.
            for (Object[] chunk = q.head; chunk != null; chunk = (Object[])chunk[4]) {
                for (int i = 0; i < 4; i++) {
                    Object o = chunk[i];
                    if (o == null) {
                        break;
                    }
                    // When deliver returns true, the method leaves without clearing emitting, so
                    // any later signal is only queued.
                    if (Signal.deliver(observer, o)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void dispose() {
        // done is set before disposing, so onNext and onComplete arriving afterwards return early.
        done = true;
        upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }


    @Override
    public final void onError(Throwable ex) {
        // An error after a terminal state has no receiver, so it goes to reportUndeliverableError.
        if (done) {
            ComposeHelpers.reportUndeliverableError(ex);
            return;
        }

        boolean reportedError;
        synchronized (this) {
            if (done) {
                reportedError = true;
            } else if (emitting) {
                done = true;
                AppendOnlyBuffer q = this.queue;
                if (q == null) {
                    q = new AppendOnlyBuffer(1);
                    this.queue = q;
                }
                // The error takes the first slot so the draining thread delivers it.
                q.head[0] = new ErrorSignal(ex);
                return;
            } else {
                done = true;
                emitting = true;
                reportedError = false;
            }
        }

        if (reportedError) {
            ComposeHelpers.reportUndeliverableError(ex);
        } else {
            downstream.onError(ex);
        }
    }


}
