/*
 * Re-enters RouteProgressEmitter.emit after it suspends, storing only a label and the delivered
 * outcome besides its owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RouteProgressEmitter this$0;

    public ProgressContinuation(RouteProgressEmitter routeProgressEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = routeProgressEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit receives null for its value, so this continuation is all that carries the resume
        // into it.
        return this.this$0.emit(null, this);
    }
}
