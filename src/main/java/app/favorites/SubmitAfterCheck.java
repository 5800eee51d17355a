/*
 * Continuation for LocationProvider.notifyAndRemoveListeners, with a Mutex slot, a second
 * LocationProvider field and an int index.
 */
package app.favorites;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SubmitAfterCheck extends ContinuationImpl {
    /**
     * pendingStep, owner and stepIndex are mutable and not set here; owner2 is the constructor's
     * reference.
     */
    public Mutex pendingStep;
    public LocationProvider owner;
    public int stepIndex;
    public Object result;
    public final LocationProvider owner2;
    public int resumeState;

    public SubmitAfterCheck(LocationProvider locationProvider, Continuation continuation) {
        super(continuation);
        this.owner2 = locationProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // notifyAndRemoveListeners is called with 0 and this once the flag is in place.
        return this.owner2.notifyAndRemoveListeners(0, this);
    }
}
