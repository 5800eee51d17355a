/*
 * Holds the suspended state of LocationDetailViewModel.clearStopSelection. When resumed, it stores
 * the value, sets the sign bit of flags and calls the static method again with owner, a null
 * argument and itself.
 */
package app.location;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public final LocationDetailViewModel owner;

    public LocationDetailViewModel repository;

    public int flags;
    public Object result;

    public UpdateContinuation(LocationDetailViewModel locationDetailViewModel, Continuation continuation2)
    {
        super(continuation2);
        this.owner = locationDetailViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Static call, so owner is passed explicitly as the first argument.
        return LocationDetailViewModel.clearStopSelection(this.owner, null, this);
    }

}
