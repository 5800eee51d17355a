/*
 * Suspension state for one DispatchingPagingSource.load path, keeping a ModelState, an int and the
 * resumed result. invokeSuspend records the result, sets label's sign bit and calls owner.load
 * with null and this continuation.
 */
package app.coroutine2;

import app.pager2.ModelState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuationC extends ContinuationImpl {
    public ModelState state;
    public int savedInt;
    public Object result;
    public int label;
    public final DispatchingPagingSource owner;

    public StepContinuationC(DispatchingPagingSource dispatchingPagingSource, Continuation continuation) {
        super(continuation);
        this.owner = dispatchingPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
