/*
 * Holds the saved state of a suspended processBooking call. When the awaited result arrives,
 * invokeSuspend stores it, marks the label and calls processBooking again with this object as its
 * continuation.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    public String name;
    public Object firstValue;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepBContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, so only the fields of this object carry state into the
        // resumed call.
        return this.owner.processBooking(null, this);
    }
}
