/*
 * Coroutine block that writes each TspResultState it receives into the view model's statusFlow.
 * The state arrives as the first argument of invoke, is stored on a fresh instance by create, and
 * is copied to the flow when the body runs. The body never suspends.
 */
package app.booking.operations;

import app.billing.result.TspResultState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the state passed to this run; it is set by create and read in invokeSuspend.
     */
    public Object state;

    public final BookingOperationViewModel viewModel;

    public StateUpdateContinuation(BookingOperationViewModel bookingOperationViewModel,Continuation continuation2) {
        super(2, continuation2);
        this.viewModel=bookingOperationViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        StateUpdateContinuation stateUpdateContinuation = new StateUpdateContinuation(this.viewModel, continuation2);
        // The incoming value is kept on the new instance, so concurrent runs do not share it.
        stateUpdateContinuation.state = obj;
        return stateUpdateContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object obj) {
        // The first argument must be a TspResultState; anything else throws ClassCastException.
        StateUpdateContinuation stateUpdateContinuation = (StateUpdateContinuation)create((TspResultState)state, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        stateUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A later run simply overwrites the value; the flow only ever keeps the latest state.
        this.viewModel.statusFlow.setValue((TspResultState)this.state);
        return Unit.INSTANCE;
    }

}
