/*
 * Resumption state for CoroutineRunner.callSuspendingWithReceiver: on resume it stores the
 * incoming value in result, sets the sign bit of labelState, and re-enters that method with a null
 * Fail and itself.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineB extends ContinuationImpl {
    public Object result;
    public final CoroutineRunner owner;
    public int labelState;
    public Fail payload;
    public CoroutineB(CoroutineRunner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.labelState |= Integer.MIN_VALUE;
        return owner.callSuspendingWithReceiver((Fail) null, this);
    }
}
