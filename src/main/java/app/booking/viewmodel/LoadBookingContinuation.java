/*
 * Suspension state for EventsViewModel.mapEvents. The public fields keep the iterator, collection,
 * booking, mapper and view model alive while the call is paused. On resumption the saved result is
 * stored and mapEvents is entered again with this same object.
 */
package app.booking.viewmodel;

import com.quavatra.biz.api.msc.model.BookingData;

import app.booking.summary.BookingCardMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class LoadBookingContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int i;
    public Collection items;
    public BookingData booking;
    public BookingCardMapper payment;
    public final EventsViewModel self;
    public EventsViewModel viewModel;
    public Object result;

    public LoadBookingContinuation(EventsViewModel eventsViewModel, Continuation continuation2) {
        super(continuation2);
        this.self = eventsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of i to mark the object as resumed, leaving the lower bits unchanged.
        this.i |= Integer.MIN_VALUE;
        // The null first argument is passed as is, and this object is handed back as the
        // continuation.
        return EventsViewModel.mapEvents(this.self, null, this);
    }
}
