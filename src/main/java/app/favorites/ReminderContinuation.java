/*
 * Holds the label and result for a paused RouteProgressEmitter.emit and re-enters emit when the
 * awaited step ends.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReminderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RouteProgressEmitter this$0;

    public ReminderContinuation(RouteProgressEmitter routeProgressEmitter, Continuation continuation) {
        // The given continuation becomes the completion, which receives the final result of emit.
        super(continuation);
        this.this$0 = routeProgressEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
