/*
 * Holds just the resume value and the resume point for RentalBookingChecker.checkStatus, and
 * re-enters that method with itself.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for RentalBookingChecker.checkStatus: keeps its locals across a suspension and re-enters the call.
public final class StatusContinuation extends ContinuationImpl {

    public Object result;
    /**
     * Resume point. Its sign bit is set on every resume.
     */
    public int state;
    public final RentalBookingChecker this$0;

    public StatusContinuation(RentalBookingChecker rentalBookingChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = rentalBookingChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this as a resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.checkStatus(null, this);
    }
}
