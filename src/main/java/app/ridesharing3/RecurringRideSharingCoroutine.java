/*
 * Continuation object that resumes DayOfWeekFormatter.generateRecurringRide. invokeSuspend stores
 * the resume value in result, flags coroutineLabel, and re-enters that method with this object as
 * its continuation and null as its first argument.
 */
package app.ridesharing3;

import com.quavatra.biz.api.msc.model.RideSharingRecurringRideBase;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ridesharing.DayOfWeekFormatter;

public final class RecurringRideSharingCoroutine extends ContinuationImpl {
    public String endTime;
    public String ownerId;
    public Object result;
    public DayOfWeekFormatter formatter;
    public RideSharingRecurringRideBase recurringRide;
    public Collection pendingRides;
    public Iterator rideIterator;
    /**
     * The top bit is ORed in on each resume, and the lower bits are left unchanged.
     */
    public int coroutineLabel;
    public String seriesId;
    public String startTime;
    public String userId;
    public final DayOfWeekFormatter owner;

    public RecurringRideSharingCoroutine(DayOfWeekFormatter dayOfWeekFormatter, Continuation continuation) {
        super(continuation);
        this.owner = dayOfWeekFormatter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag this call as a resumption of the suspended method
        this.coroutineLabel |= Integer.MIN_VALUE;
        return this.owner.generateRecurringRide(null, this);
    }
}
