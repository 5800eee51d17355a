/*
 * Resumption state for CoroutineRunner.callSuspending: on resume it stores the incoming value in
 * result, sets the sign bit of labelState, and calls callSuspending again with a null Result and
 * itself.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineA extends ContinuationImpl {
    public Object result;
    public final CoroutineRunner owner;

    public Result payload;
    public int labelState;

    public CoroutineA(CoroutineRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.labelState |= Integer.MIN_VALUE;
        return owner.callSuspending((Result) null, this);
    }
}
