/*
 * Resumes a paused ItemByIdFinder.emit, holding only the step label and the value handed back
 * besides its owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteSearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ItemByIdFinder this$0;

    public RouteSearchContinuation(ItemByIdFinder itemByIdFinder, Continuation continuation) {
        super(continuation);
        this.this$0 = itemByIdFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is called with null for its value; its return, COROUTINE_SUSPENDED included, goes
        // back unchanged.
        return this.this$0.emit(null, this);
    }
}
