/*
 * Carries the suspended state of AssetLockManager.initLock, with slots typed for the manager and
 * the asset access data. invokeSuspend stores the outcome, sets the top bit of label and re-enters
 * initLock with a null argument and itself.
 */
package app.asset;

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class AssetUpdateContinuation extends ContinuationImpl {
    public AssetLockManager L$0;
    public DonkeyRepublicAssetAccessData L$1;
    public int label;
    public Object result;
    public final AssetLockManager this$0;

    public AssetUpdateContinuation(AssetLockManager assetLockManager, Continuation completion) {
        super(completion);
        this.this$0 = assetLockManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.initLock(null, this);
        // The suspension marker is returned unwrapped, and anything else is boxed in a
        // kotlin.Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
