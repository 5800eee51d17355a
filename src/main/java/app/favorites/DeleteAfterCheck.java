/*
 * Continuation for LocationProvider.getLastKnownLocation; pendingStep is an extra LocationProvider
 * slot that the constructor leaves null.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DeleteAfterCheck extends ContinuationImpl {
    public LocationProvider pendingStep;
    public Object result;
    public final LocationProvider owner;
    public int resumeState;

    public DeleteAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With resumeState at 1, the OR gives -2147483647, and the method is then called with this
        // continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.getLastKnownLocation(this);
    }
}
