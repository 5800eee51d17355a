/*
 * Continuation for RideSharingRepository2.deleteSearchAgent, carrying a RideSharingApi and a
 * String beside the resume fields.
 */
package app.favorites;

import app.msc.service.RideSharingApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchNamedAfterCheck extends ContinuationImpl {
    /**
     * pendingRoute and pendingName start null, and invokeSuspend does not touch them.
     */
    public RideSharingApi pendingRoute;
    public String pendingName;
    public Object result;
    public final RideSharingRepository2 owner;
    public int resumeState;

    public FetchNamedAfterCheck(RideSharingRepository2 rideSharingRepository2, Continuation continuation) {
        super(continuation);
        this.owner = rideSharingRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // resumeState is flagged before deleteSearchAgent is called, so the flag is already set
        // when the method receives this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.deleteSearchAgent(null, this);
    }
}
