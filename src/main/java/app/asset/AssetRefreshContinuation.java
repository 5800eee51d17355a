/*
 * Holds the suspended state of AssetLockManager.requestAccessAlt, with slots typed for the manager
 * and the asset access data. On resume, invokeSuspend stores the outcome, sets the top bit of
 * label and re-enters requestAccessAlt with a null argument and itself.
 */
package app.asset;

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetRefreshContinuation extends ContinuationImpl {
    public AssetLockManager L$0;
    public DonkeyRepublicAssetAccessData L$1;
    public int label;
    public Object result;
    public final AssetLockManager this$0;

    public AssetRefreshContinuation(AssetLockManager assetLockManager, Continuation completion) {
        super(completion);
        this.this$0 = assetLockManager;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestAccessAlt(null, this);
    }
}
