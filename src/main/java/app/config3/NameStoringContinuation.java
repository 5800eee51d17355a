package app.config3;

import app.booking2.BookingViewModel;
import app.booking2.VehicleImageLoader;
import app.ui.screens.SharedUi;

import Rk.D_2;
import Rk.G_2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oj.d_2;

import coroutines.i;

/**
 * Coroutine body that records the order id on the booking view model, then starts image loading
 * for that id.
 */
public final class NameStoringContinuation extends i implements Function2 {
    public final BookingViewModel store;
    public final String name;

    public NameStoringContinuation(BookingViewModel storeViewModel, String orderId, d_2 completion) {
        super(2, completion);
        this.store = storeViewModel;
        this.name = orderId;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        // Each run gets a fresh instance carrying the same view model and id.
        return new NameStoringContinuation(this.store, this.name, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((NameStoringContinuation) create((D_2) param1, (d_2) param2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        pj.a_2 coroutinesuspended = pj.a_2.COROUTINE_SUSPENDED;
        // Runs before any state changes, so nothing is written if this check throws.
        SharedUi.throwIfFailed(value);
        BookingViewModel storeViewModel = this.store;
        String orderId = this.name;
        // Set before loading starts, so the id is already current when the loader runs.
        storeViewModel.currentBookingId = orderId;
        // Launched in the view model scope, which is cancelled when the view model is cleared.
        G_2.B(ViewModelKt.getViewModelScope(storeViewModel), null, null, new VehicleImageLoader(storeViewModel, orderId, null), 3);
        return Unit.a;
    }
}
