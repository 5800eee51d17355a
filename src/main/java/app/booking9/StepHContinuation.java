/*
 * Saves the state of a suspended fetchTripForBooking call, namely the trip request key and the
 * repository, and re-enters the call when the result arrives.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepHContinuation extends ContinuationImpl {
    public BookingTripStoreKey request;
    public BookingRepositoryImpl repository;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepHContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Static call with the owner passed explicitly. The key argument is null, and the request
        // field carries it over the suspension.
        return BookingRepositoryImpl.fetchTripForBooking(this.owner, null, this);
    }
}
