/*
 * Coroutine body that sends one event through the BookingView, which it treats as a BaseViewModel.
 * When hasActive is true it forwards Start, otherwise an ActionOptions built from three nulls.
 * invoke builds a fresh copy bound to the given continuation and runs it with Unit. The body never
 * suspends and always returns Unit.
 */
package app.booking6;

import app.util.lazy.ActionOptions;
import app.ui.event.Start;
import ui.state.BaseViewModel;
import ui.state.EventForwarder;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BookingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $hasActive;
    public final BookingView $this_updateBooking;

    public BookingAction(boolean z, BookingView bookingView, Continuation continuation2) {
        super(2, continuation2);
        this.$hasActive = z;
        this.$this_updateBooking = bookingView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BookingAction(this.$hasActive, this.$this_updateBooking, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not used further; only the continuation
        // reaches the new copy.
        return ((BookingAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any event is sent.
        ResultKt.throwOnFailure(obj);
        if (this.$hasActive) {
            BookingView bookingView = this.$this_updateBooking;
            // The BookingView given to the constructor must also be a BaseViewModel, or this cast
            // throws ClassCastException.
            BaseViewModel baseViewModel = (BaseViewModel) bookingView;
            // getClass() on a null reference throws NullPointerException, so a null view fails
            // here and not inside EventForwarder.
            baseViewModel.getClass();
            new EventForwarder(baseViewModel, 0).invoke(Start.INSTANCE);
        } else {
            BookingView bookingView2 = this.$this_updateBooking;
            BaseViewModel baseViewModel2 = (BaseViewModel) bookingView2;
            baseViewModel2.getClass();
            // EventForwarder is built with 1 here and with 0 in the Start branch.
            new EventForwarder(baseViewModel2, 1).invoke(new ActionOptions(null, null, null, 7));
        }
        return Unit.INSTANCE;
    }
}
