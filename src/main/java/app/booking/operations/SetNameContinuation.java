/*
 * Coroutine block that switches the booking operation view model to a new booking. It stores the
 * given name as the view model's booking id, then starts a BookingOperationLoader for that same
 * name in the view model's own scope and returns without waiting. invoke creates a fresh instance
 * through create and runs its body once, so each call starts exactly one load.
 */
package app.booking.operations;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SetNameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookingOperationViewModel viewModel;

    /**
     * Used twice: once as the booking id and once as the loader's argument, so both always refer
     * to the same booking.
     */
    public final String name;

    public SetNameContinuation(BookingOperationViewModel bookingOperationViewModel, String str,Continuation continuation2)
    {
        super(2, continuation2);
        this.viewModel = bookingOperationViewModel;
        this.name = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj,Continuation continuation2)
    {
        // Copies the captured view model and name into a new instance bound to the caller's
        // continuation.
        return new SetNameContinuation(this.viewModel,this.name,continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope,Object obj)
    {
        SetNameContinuation setNameContinuation= (SetNameContinuation)create((CoroutineScope)scope,(Continuation)obj);
        Unit unit=Unit.INSTANCE;

        setNameContinuation.invokeSuspend(unit);

        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows the failure if the block is resumed with one, so no id is set and no load
        // starts.
        ResultKt.throwOnFailure(obj);
        // Setting the id before the launch means the view model already holds the new id when the
        // loader begins.
        this.viewModel.setBookingId(this.name);

        // The load belongs to the view model scope, so it is cancelled with the view model, not
        // with this coroutine. The context and start are the defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BookingOperationLoader(this.viewModel, this.name).load(continuation));

        return Unit.INSTANCE;
    }

}
