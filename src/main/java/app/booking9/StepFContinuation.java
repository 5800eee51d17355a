/*
 * Saves the state of a suspended fetchBookingsByKey call, namely the request key and the
 * repository, and resumes it when a result is delivered.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFContinuation extends ContinuationImpl {
    public BookingStoreKey request;
    public BookingRepositoryImpl repository;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepFContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The method is static, so the owner is passed in explicitly. The key argument is null;
        // the request field holds it across the suspension.
        return BookingRepositoryImpl.fetchBookingsByKey(this.owner, null, this);
    }
}
