/*
 * Resume object for RideSharingViewModel.loadRecurringRideDetails. Unlike its sibling
 * continuations, it receives the resume value in state and marks resumption in labelBits, while
 * value is a String and flags is a separate int that this class never touches.
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingRecurringRide;
import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecurringContinuation extends ContinuationImpl {

    /**
     * value, date, ride, label, code, title, timezone and startTime are all filled only from
     * outside.
     */
    public String value;
    public LocalDateTime date;
    public int flags;
    public RideSharingRecurringRide ride;
    public RideSharingViewModel repository;
    public Object state;
    public int labelBits;
    public String label;
    public String code;
    public final RideSharingViewModel owner;
    public String title;
    public String timezone;
    public LocalDateTime startTime;

    public RecurringContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        // Only the sign bit is set; the lower bits of labelBits stay unchanged.
        labelBits |= Integer.MIN_VALUE;
        return owner.loadRecurringRideDetails(null, this);
    }
}
