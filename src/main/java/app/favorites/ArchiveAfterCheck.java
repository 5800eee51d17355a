/*
 * Continuation for LocationProvider.requestLastLocation, which invokeSuspend calls again with this
 * object after storing the result and flagging resumeState.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ArchiveAfterCheck extends ContinuationImpl {
    public Object result;
    public final LocationProvider owner;
    public int resumeState;

    public ArchiveAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag is the sign bit, so a stored step of 2 reads -2147483646 afterwards.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.requestLastLocation(this);
    }
}
