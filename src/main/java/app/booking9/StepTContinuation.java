/*
 * Saves the state of a suspended loadTrip call, namely a Serializable payload and the repository,
 * and resumes it once the awaited result arrives.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;

public final class StepTContinuation extends ContinuationImpl {
    public Serializable payload;
    public BookingRepositoryImpl repository;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepTContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, and the payload field keeps the value across the
        // suspension.
        return this.owner.loadTrip(null, this);
    }
}
