/*
 * Coroutine body that copies each received BluetoothStatus into the owner view model's
 * mutableStatus. create stores the status in value, and invokeSuspend writes it without
 * suspending.
 */
package app.asset.unlock;

import app.billing.result.BluetoothStatus;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetAccessViewModel owner;
    /**
     * Set by create to the status being handled. A fresh instance is made per call, so values from
     * different calls do not mix.
     */
    public Object value;

    public ProductStateCoroutine(AssetAccessViewModel assetAccessViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.owner = assetAccessViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ProductStateCoroutine productStateCoroutine = new ProductStateCoroutine(this.owner, continuation2);
        productStateCoroutine.value = obj;
        return productStateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductStateCoroutine) create((BluetoothStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        // The cast accepts null, so a null status is written as is; any other type throws
        // ClassCastException.
        this.owner.mutableStatus.setValue((BluetoothStatus) this.value);
        return Unit.INSTANCE;
    }
}
