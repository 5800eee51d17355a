/*
 * Carries the suspended state of AssetLockManager.initSdk, which takes no argument besides the
 * continuation. On resume it stores the outcome, sets the top bit of label and re-enters initSdk.
 * A suspension marker is returned as is, and any other value is wrapped in a kotlin.Result.
 */
package app.asset;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class AssetSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AssetLockManager this$0;

    public AssetSyncContinuation(AssetLockManager assetLockManager, Continuation completion) {
        super(completion);
        this.this$0 = assetLockManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.initSdk(this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
