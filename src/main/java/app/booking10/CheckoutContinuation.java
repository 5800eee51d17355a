/*
 * Resume state for owner.requestBillingOffer. invokeSuspend saves the resumed value, sets label's
 * sign bit, and re-calls the method with this object as its continuation and null for its three
 * other arguments.
 */
package app.booking10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookingViewModel owner;
    public BookingViewModel viewModel;

    public CheckoutContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestBillingOffer(null, null, null, this);
    }
}
