/*
 * A coroutine body that stores a booking id on a BookingViewModel and then starts a separate job
 * in that view model's scope to run VehicleImageLoader for the same id. create copies the captured
 * view model and id into a fresh instance bound to a new completion, and invoke builds one and
 * runs invokeSuspend with Unit. The body never suspends: it sets the id, fires the launch and
 * returns Unit at once, without waiting for the load.
 */
package app.config3;

import app.booking2.BookingViewModel;
import app.booking2.VehicleImageLoader;
import app.base.ResultFailures;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NameStoringContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingViewModel store;
    public final String name;

    public NameStoringContinuation(BookingViewModel storeViewModel, String orderId, Continuation completion) {
        super(2, completion);
        this.store = storeViewModel;
        this.name = orderId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NameStoringContinuation(this.store, this.name, completion);
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        return ((NameStoringContinuation) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutinesuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the view model is touched.
        ResultFailures.throwIfFailed(value);
        BookingViewModel storeViewModel = this.store;
        String orderId = this.name;
        // The id is stored synchronously, before the loader job is even scheduled.
        storeViewModel.setCurrentBookingId(orderId);
        // launch returns immediately; the load runs as its own job in viewModelScope, so it is
        // cancelled when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(storeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new VehicleImageLoader(storeViewModel, orderId).load(continuation));
        return Unit.INSTANCE;
    }
}
