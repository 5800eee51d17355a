package app.tasks;

import emitter.StateEmitter;
import errors.TerminalError;
import flow.EventSink;
import observers.AbstractSubscriber;

/**
 * With kind 0, the target is an OperationQueue and only onNext acts, terminating the queue with
 * the emitted TerminalError; completion and errors are ignored. Any other kind forwards all three
 * signals to the target's StateEmitter.
 */
public final class DelegatingObserver extends AbstractSubscriber {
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

    @Override // AbstractSubscriber
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((StateEmitter) ((EventSink) this.target)).onComplete();
                return;
        }
    }

    @Override // AbstractSubscriber
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                TerminalError terminalError = (TerminalError) obj;
                ((OperationQueue) this.target).terminate(terminalError);
                return;
            default:
                ((StateEmitter) ((EventSink) this.target)).onNext(obj);
                return;
        }
    }

    @Override // AbstractSubscriber
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((StateEmitter) ((EventSink) this.target)).onError(th);
                return;
        }
    }
}
