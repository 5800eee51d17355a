/*
 * Resume state for BookingViewModel.processBooking, carrying a product, a Serializable and a
 * String next to the view model. invokeSuspend stores the resumed value in result and ORs
 * Integer.MIN_VALUE into label, leaving its low bits. It then re-enters processBooking with this
 * object.
 */
package app.booking10;

import com.quavatra.biz.api.msc.model.Product;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public BookingViewModel viewModel;
    public Product product;
    public Serializable savedValue;
    public String savedText;
    public int label;
    public Object result;
    public final BookingViewModel owner;

    public ProductContinuation(BookingViewModel bookingViewModel, Continuation continuation) {
        super(continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookingViewModel.processBooking(this.owner, null, this);
    }
}
