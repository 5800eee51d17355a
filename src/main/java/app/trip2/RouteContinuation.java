/*
 * Resume state for TripDetailsViewModel.buildWaypointComponent; waypoint, components, tspItem and
 * waypoints are public slots this class never fills itself. Each resumption saves the result,
 * marks the label and re-enters buildWaypointComponent.
 */
package app.trip2;

import com.quavatra.biz.api.msc.model.Tsp;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public int label;
    public TripDetailsViewModel tripDetailsViewModel;
    public Object waypoint;
    public Object components;
    public Tsp tspItem;
    public List waypoints;
    public Object result;
    public final TripDetailsViewModel viewModel;

    public RouteContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are passed as null.
        return this.viewModel.buildWaypointComponent(null, null, this);
    }
}
