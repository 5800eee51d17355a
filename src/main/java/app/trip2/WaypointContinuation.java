/*
 * Resume state for TripDetailsViewModel.buildWaypoint, with slots for a current and previous
 * waypoint and state that this class never fills itself. invokeSuspend saves the result, sets
 * label's sign bit and re-enters buildWaypoint with null and itself.
 */
package app.trip2;

import com.quavatra.biz.api.msc.model.Waypoint;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaypointContinuation extends ContinuationImpl {
    public Object state;
    public Waypoint waypoint;
    public Object previousState;
    public Waypoint previousWaypoint;
    public Object result;
    public int label;
    public final TripDetailsViewModel viewModel;

    public WaypointContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildWaypoint(null, this);
    }
}
