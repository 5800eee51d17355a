/*
 * Resume state for BookingViewModel.updateBookingSummary, with flag and text as extra slots.
 * invokeSuspend stores the resumed value and ORs Integer.MIN_VALUE into label, so 1 becomes
 * 0x80000001. It then re-enters the method with this object.
 */
package app.booking10;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl {
    public Boolean flag;
    public String text;
    public int label;
    public Object result;
    public final BookingViewModel owner;
    public BookingViewModel viewModel;

    public ConfirmContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookingViewModel.updateBookingSummary(this.owner, null, null, null, null, this);
    }
}
