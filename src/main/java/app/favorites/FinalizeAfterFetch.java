/*
 * Continuation for RideSharingRepository2.refreshOffers: it saves the resume value and calls
 * refreshOffers on the constructor's repository with itself.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FinalizeAfterFetch extends ContinuationImpl {
    public RideSharingRepository2 owner;
    public Object result;
    /**
     * owner2 is final and is the field used; owner is a separate mutable field of the same type,
     * null unless set.
     */
    public final RideSharingRepository2 owner2;
    public int resumeState;

    public FinalizeAfterFetch(RideSharingRepository2 rideSharingRepository2, Continuation continuation) {
        super(continuation);
        this.owner2 = rideSharingRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner2.refreshOffers(this);
    }
}
