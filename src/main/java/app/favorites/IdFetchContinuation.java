/*
 * Holds the RentalBookingChecker, a saved String and the resume value so that
 * isBookingOperationSuccessful can continue after it suspends.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for RentalBookingChecker.isBookingOperationSuccessful: keeps its locals across a suspension and re-enters the call.
public final class IdFetchContinuation extends ContinuationImpl {

    public RentalBookingChecker repository;
    /**
     * String local kept across the suspension point.
     */
    public String key;
    public Object result;
    public int state;
    public final RentalBookingChecker this$0;

    public IdFetchContinuation(RentalBookingChecker rentalBookingChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = rentalBookingChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the method this is a resume rather than a new call, so it
        // reuses this object.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.isBookingOperationSuccessful(null, this);
    }
}
