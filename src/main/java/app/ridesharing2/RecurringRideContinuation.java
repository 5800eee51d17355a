package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingRecurringRide;
import java.util.List;

/**
 * Frame for a suspended buildRecurringRideState call. selection, stops, code and ride are kept
 * across suspensions.
 */
public final class RecurringRideContinuation extends qj.c_2 {

    public Object value;
    public int flags;
    public RideSharingDetailsUi selection;
    public List stops;
    public String code;
    public RideSharingViewModel repository;
    public RideSharingRecurringRide ride;
    public final RideSharingViewModel owner;

    public RecurringRideContinuation(RideSharingViewModel owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit flags resumption, so buildRecurringRideState continues from this frame
        // rather than a new one.
        flags |= Integer.MIN_VALUE;
        return RideSharingViewModel.buildRecurringRideState(owner, null, false, this);
    }
}
