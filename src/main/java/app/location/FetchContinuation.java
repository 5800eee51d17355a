/*
 * Holds the suspended state of LocationDetailViewModel.loadStopDetails, so that its fields can
 * carry values across suspension points. When resumed, invokeSuspend records the value, sets the
 * sign bit of flags and calls loadStopDetails again with a null first argument and this object.
 */
package app.location;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public LocationDetailViewModel owner;
    public Serializable key;
    public int flags;

    public final LocationDetailViewModel repository;

    public Object result;
    public Object data;

    public FetchContinuation(LocationDetailViewModel locationDetailViewModel, Continuation continuation2)
    {
        super(continuation2);
        this.repository=locationDetailViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        this.data = obj;
        // Setting the sign bit leaves the lower bits of flags unchanged.
        flags |= Integer.MIN_VALUE;
        return this.repository.loadStopDetails(null, this);
    }

}
