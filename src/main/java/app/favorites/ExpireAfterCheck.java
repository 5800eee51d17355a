/*
 * Continuation for LocationProvider.observeLocation, re-entered with this object on every resume
 * after the result is stored.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ExpireAfterCheck extends ContinuationImpl {
    public LocationProvider pendingStep;
    public Object result;
    public final LocationProvider owner;
    public int resumeState;

    public ExpireAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 changes; a state of 2 becomes -2147483646, and the low bits keep the step.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.observeLocation(this);
    }
}
