package app.itinerary;

import transport.trip.LegItemSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the paused state of TripLegBuilder.buildTripPoint, keeping the leg, waypoint, route, image
 * source and a step counter across suspensions. invokeSuspend saves the resumed value and calls
 * buildTripPoint again with two nulls, zero and this object.
 */
public final class WaypointContinuation extends ContinuationImpl {
    public Object leg;
    public LegItemSource image;
    public Object waypoint;
    public int step;
    public final TripLegBuilder owner;
    public Object route;
    public Object result;
    public int label;

    public WaypointContinuation(TripLegBuilder tripLegBuilder, Continuation continuation2) {
        super(continuation2);
        this.owner = tripLegBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the lower bits still name the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildTripPoint(null, null, 0, this);
    }
}
