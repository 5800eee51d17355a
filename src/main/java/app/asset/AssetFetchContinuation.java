/*
 * Carries the suspended state of AssetLockManager.finalizeLock and resumes it. invokeSuspend
 * records the outcome, sets the top bit of label, then re-enters finalizeLock with a null argument
 * and itself.
 */
package app.asset;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class AssetFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AssetLockManager this$0;

    public AssetFetchContinuation(AssetLockManager assetLockManager, Continuation completion) {
        super(completion);
        this.this$0 = assetLockManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.finalizeLock(null, this);
        // The suspension marker passes through unwrapped, and any other value is boxed in a
        // kotlin.Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
