package app.tasks;

import io.reactivex.ObservableEmitter;
import errors.TerminalError;
import flow.EventSink;
import io.reactivex.observers.DisposableObserver;

/**
 * With kind 0, the target is an OperationQueue and only onNext acts, terminating the queue with
 * the emitted TerminalError; completion and errors are ignored. Any other kind forwards all three
 * signals to the target's ObservableEmitter.
 */
public final class DelegatingObserver extends DisposableObserver {
    public final int kind;
    public final Object target;

    public DelegatingObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void logError(Throwable th) {
    }

    private final void reset() {
    }

    @Override // DisposableObserver
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((ObservableEmitter) ((EventSink) this.target)).onComplete();
                return;
        }
    }

    @Override // DisposableObserver
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                TerminalError terminalError = (TerminalError) obj;
                ((OperationQueue) this.target).terminate(terminalError);
                return;
            default:
                ((ObservableEmitter) ((EventSink) this.target)).onNext(obj);
                return;
        }
    }

    @Override // DisposableObserver
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((ObservableEmitter) ((EventSink) this.target)).onError(th);
                return;
        }
    }
}
