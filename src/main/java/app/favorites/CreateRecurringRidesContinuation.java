/*
 * Continuation for RideSharingRepository2.createRecurringRides, holding a RideSharingApi and a
 * RideSharingRecurringRidesCreate next to the resume fields.
 */
package app.favorites;

import app.msc.service.RideSharingApi;
import com.quavatra.biz.api.msc.model.RideSharingRecurringRidesCreate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CreateRecurringRidesContinuation extends ContinuationImpl {
    /**
     * requestBuilder and request are public and mutable, so the owner can keep values in them
     * across a suspension; this class never assigns them.
     */
    public RideSharingApi requestBuilder;
    public RideSharingRecurringRidesCreate request;
    public Object result;
    public int resumeState;
    public final RideSharingRepository2 owner;

    public CreateRecurringRidesContinuation(RideSharingRepository2 rideSharingRepository2, Continuation continuation) {
        super(continuation);
        this.owner = rideSharingRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is added to whatever step is already in resumeState before
        // createRecurringRides is re-entered with null and this.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.createRecurringRides(null, this);
    }
}
