/*
 * Resume state for BookingViewModel.refreshBillingOffer. invokeSuspend keeps the resumed value in
 * result, sets label's sign bit, and calls the method again with owner and this continuation.
 */
package app.booking10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookingViewModel owner;
    public BookingViewModel viewModel;

    public LoadContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookingViewModel.refreshBillingOffer(this.owner, null, this);
    }
}
