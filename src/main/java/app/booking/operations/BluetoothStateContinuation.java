/*
 * Coroutine block that reacts to the user turning Bluetooth on. If enabled is true and the view
 * model's status currently holds a TspErrorResult, the status is replaced by a copy that keeps the
 * tspId and message but carries BLUETOOTH_OFF_THEN_ENABLED_BY_USER as its error type. invoke
 * builds a fresh instance through create and runs its body once. The body never suspends.
 */
package app.booking.operations;

import app.billing.result.BluetoothErrorType;
import app.billing.result.TspErrorResult;
import app.billing.result.TspResultState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class BluetoothStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * False makes the block a no-op, so the status is left exactly as it was.
     */
    public final boolean enabled;

    public final BookingOperationViewModel viewModel;

    public BluetoothStateContinuation(boolean z, BookingOperationViewModel bookingOperationViewModel,Continuation continuation2)
    {
        super(2, continuation2);
        this.enabled=z;
        this.viewModel=bookingOperationViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2)
    {
        // Each run gets its own instance carrying the same flag and view model, bound to the
        // caller's continuation.
        return new BluetoothStateContinuation(this.enabled,this.viewModel,continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object obj)
    {
        BluetoothStateContinuation bluetoothStateContinuation=(BluetoothStateContinuation)create((CoroutineScope)scope,(Continuation)obj);

        Unit unit=Unit.INSTANCE;

        bluetoothStateContinuation.invokeSuspend(unit);

        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object a)
    {
        // Rethrows the failure if the block is resumed with one, before any state is touched.
        ResultKt.throwOnFailure(a);

        if(this.enabled)
        {
            StateFlowImpl r=(StateFlowImpl)this.viewModel._status;

            TspResultState state=(TspResultState)r.getValue();

            // Success or any other status is left alone; only an error result is rewritten.
            if(state instanceof TspErrorResult)
            {
                TspErrorResult errorResult=(TspErrorResult)state;

                // Example: TspErrorResult(id, oldType, msg) becomes TspErrorResult(id,
                // BLUETOOTH_OFF_THEN_ENABLED_BY_USER, msg). A null expected state makes the
                // StateFlow update unconditional.
                r.updateState(null,new TspErrorResult(errorResult.tspId,BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER,errorResult.message));
            }
        }

        return Unit.INSTANCE;
    }

}
