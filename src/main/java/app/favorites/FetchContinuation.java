/*
 * Stores just the resume value and the resume point for checkAccess. No other part of the call is
 * saved here.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for RentalBookingChecker.checkAccess: keeps its locals across a suspension and re-enters the call.
public final class FetchContinuation extends ContinuationImpl {

    /**
     * Value or failure the awaited work resumed with, read by checkAccess after re-entry.
     */
    public Object result;
    public int state;
    public final RentalBookingChecker this$0;

    public FetchContinuation(RentalBookingChecker rentalBookingChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = rentalBookingChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resume by setting the sign bit of state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.checkAccess(null, this);
    }
}
