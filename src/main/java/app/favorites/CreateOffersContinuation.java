/*
 * Continuation for RideSharingRepository2.createRides. Besides result and resumeState, it holds
 * two RideSharingOffersCreate slots, a String key and a second repository reference, and
 * invokeSuspend calls createRides with two nulls and itself.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.RideSharingOffersCreate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CreateOffersContinuation extends ContinuationImpl {
    public RideSharingRepository2 owner;
    public RideSharingOffersCreate pendingRequest;
    public RideSharingOffersCreate preparedRequest;
    public String pendingKey;
    public Object result;
    /**
     * This is the reference set in the constructor and used on resume; the non-final owner above
     * is a separate field, null until assigned.
     */
    public final RideSharingRepository2 owner2;
    public int resumeState;

    public CreateOffersContinuation(RideSharingRepository2 rideSharingRepository2, Continuation continuation) {
        super(continuation);
        this.owner2 = rideSharingRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner2.createRides(null, null, this);
    }
}
