/*
 * Continuation that resumes FirstTimeLoadingState.check: invokeSuspend saves the incoming result,
 * sets the top bit of resumeState and re-enters check with itself.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplyIntegerAfterCheck extends ContinuationImpl {
    public FirstTimeLoadingState owner;
    public Integer pendingValue;
    public Object result;
    /**
     * The constructor fills only this field, and only this field is used on resume; owner and
     * pendingValue are mutable slots left null here.
     */
    public final FirstTimeLoadingState owner2;
    public int resumeState;

    public ApplyIntegerAfterCheck(FirstTimeLoadingState firstTimeLoadingState, Continuation continuation) {
        super(continuation);
        this.owner2 = firstTimeLoadingState;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner2.check(null, this);
    }
}
