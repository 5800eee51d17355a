/*
 * Re-enters RouteProgressEmitter.emit after a pause, storing only the label and the delivered
 * result besides its owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SeatHoldContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RouteProgressEmitter this$0;

    public SeatHoldContinuation(RouteProgressEmitter routeProgressEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = routeProgressEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first, so the outcome is already on this object when emit runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
