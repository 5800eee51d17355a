/*
 * Resume object for the static RideSharingViewModel.buildRecurringRideState: on resumption it
 * keeps the value, sets the sign bit of flags and calls buildRecurringRideState(owner, null,
 * false, this).
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingRecurringRide;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecurringRideContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    /**
     * The selection, stops, code, repository and ride slots are written and read only by code
     * outside this class.
     */
    public RideSharingDetailsUi selection;
    public List stops;
    public String code;
    public RideSharingViewModel repository;
    public RideSharingRecurringRide ride;
    public final RideSharingViewModel owner;

    public RecurringRideContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= Integer.MIN_VALUE;
        return RideSharingViewModel.buildRecurringRideState(owner, null, false, this);
    }
}
