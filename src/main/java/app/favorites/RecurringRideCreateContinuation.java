/*
 * Stores a RideSharingApi, a String and a RideSharingRecurringRideCreate while
 * RideSharingRepository.updateRecurringRide is paused, and calls that method again to resume it.
 */
package app.favorites;

import app.msc.service.RideSharingApi;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideCreate;
import kotlin.coroutines.Continuation;

public final class RecurringRideCreateContinuation extends ContinuationImpl {
    public RideSharingApi L$0;
    public String L$1;
    public RideSharingRecurringRideCreate L$2;
    public int label;
    public Object result;
    public final RideSharingRepository this$0;

    public RecurringRideCreateContinuation(RideSharingRepository rideSharingRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = rideSharingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both parameters get null on re-entry; the outcome of the awaited step sits in result,
        // and the top bit of label marks the call as a resume.
        return this.this$0.updateRecurringRide(null, null, this);
    }
}
