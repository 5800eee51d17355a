/*
 * Coroutine body that runs with the enabled flag and view model captured at construction. When the
 * flag is true and the view model's mutableStatus holds an ErrorResult, it swaps in an error of
 * type BLUETOOTH_OFF_THEN_ENABLED_BY_USER.
 */
package app.asset.unlock;

import app.billing.result.BluetoothErrorType;
import app.billing.result.BluetoothStatus;
import app.billing.result.ErrorResult;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BluetoothStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final AssetAccessViewModel owner;

    public BluetoothStateCoroutine(boolean z, AssetAccessViewModel assetAccessViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.owner = assetAccessViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start builds a fresh instance with the same flag and owner; the scope argument is
        // not kept.
        return new BluetoothStateCoroutine(this.enabled, this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((BluetoothStateCoroutine) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        // A false flag, or a status that is not an ErrorResult, leaves mutableStatus unchanged.
        // For example, ErrorResult(t, "m") with the flag true becomes
        // ErrorResult(BLUETOOTH_OFF_THEN_ENABLED_BY_USER, "m").
        if (this.enabled) {
            MutableStateFlow mutableStateFlow = this.owner.mutableStatus;
            BluetoothStatus status = (BluetoothStatus) mutableStateFlow.getValue();
            if (status instanceof ErrorResult) {
                mutableStateFlow.setValue(new ErrorResult(BluetoothErrorType.BLUETOOTH_OFF_THEN_ENABLED_BY_USER, ((ErrorResult) status).message));
            }
        }
        // No step suspends, so the body finishes in one call.
        return Unit.INSTANCE;
    }
}
