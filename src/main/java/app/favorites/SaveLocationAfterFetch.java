/*
 * Continuation for AccountSuspendLambda.load, carrying a FlowCollector and a Data slot beside the
 * resume fields.
 */
package app.favorites;

import app.account.AccountSuspendLambda;
import app.store3.Data;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SaveLocationAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    /**
     * pendingLocation and pendingSetting are mutable, null by default and never set by this class.
     */
    public FlowCollector pendingLocation;
    public final AccountSuspendLambda owner;
    public Data pendingSetting;

    public SaveLocationAfterFetch(AccountSuspendLambda accountSuspendLambda, Continuation continuation) {
        super(continuation);
        this.owner = accountSuspendLambda;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // load receives null and this object after result is stored and the sign bit of
        // resumeState is set.
        return this.owner.load(null, this);
    }
}
