/*
 * Suspension state for EventsViewModel.loadOfferItem. It keeps the current offer while the call is
 * paused. When resumed, the incoming value is stored, the top bit of i is set, and loadOfferItem
 * is called again with a null first argument and this object.
 */
package app.booking.viewmodel;

import com.quavatra.biz.api.msc.model.RideSharingOffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRideSharingContinuation extends ContinuationImpl {
    public final EventsViewModel viewModel;
    public Object result;
    public RideSharingOffer offer;
    public int i;
    public Object value;

    public LoadRideSharingContinuation(EventsViewModel eventsViewModel, Continuation continuation2) {
        super(continuation2);
        this.viewModel = eventsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.i |= Integer.MIN_VALUE;
        return this.viewModel.loadOfferItem(null, this);
    }
}
