/*
 * Holds the resume value and the state for RentalBookingChecker.reportDamage. That method takes
 * five arguments before the continuation, and none of them are saved here.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for RentalBookingChecker.reportDamage: keeps its locals across a suspension and re-enters the call.
public final class TorreTixContinuation extends ContinuationImpl {

    /**
     * Outcome of the awaited work, stored before re-entry.
     */
    public Object result;
    public int state;
    public final RentalBookingChecker this$0;

    public TorreTixContinuation(RentalBookingChecker rentalBookingChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = rentalBookingChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume, so reportDamage continues from its saved point.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.reportDamage(null, null, null, null, null, this);
    }
}
