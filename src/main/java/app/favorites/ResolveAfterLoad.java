/*
 * Continuation for LocationFetcher.fetchLocation: resuming it stores the value, sets the top bit
 * of resumeState and calls fetchLocation with null and this.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveAfterLoad extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final LocationFetcher owner;

    public ResolveAfterLoad(LocationFetcher locationFetcher, Continuation continuation) {
        super(continuation);
        this.owner = locationFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A state of 3 becomes -2147483645 here, and the low bits still hold the step.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.fetchLocation(null, this);
    }
}
