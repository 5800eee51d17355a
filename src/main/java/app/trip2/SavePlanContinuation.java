/*
 * Resume state for the static TripDetailsViewModel.buildTrip, with slots for a trip, its metadata,
 * footer and booking button UI. invokeSuspend saves the result, marks the label and calls
 * buildTrip with the stored view model, null and itself.
 */
package app.trip2;

import app.logbook.TripMetadataUi;

import app.trip.ui.BookingButtonUi;
import app.trip.ui.TripDetailsFooterUi;

import com.quavatra.biz.api.msc.model.Trip;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SavePlanContinuation extends ContinuationImpl {
    public int label;
    public TripDetailsViewModel tripDetailsViewModel;
    public Trip trip;
    public TripMetadataUi tripMetadataUi;
    public TripDetailsFooterUi footerUi;
    public BookingButtonUi bookingButtonUi;
    public Object result;
    public final TripDetailsViewModel viewModel;

    public SavePlanContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing keeps the low bits, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return TripDetailsViewModel.buildTrip(this.viewModel, null, this);
    }
}
