/*
 * Resume state for BookingViewModel.fetchProductByIdentifier. invokeSuspend saves the resumed
 * value in result, sets label's sign bit without touching its low bits, and re-enters that method
 * passing this object.
 */
package app.booking10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookingStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookingViewModel owner;

    public BookingStepContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookingViewModel.fetchProductByIdentifier(this.owner, null, this);
    }
}
