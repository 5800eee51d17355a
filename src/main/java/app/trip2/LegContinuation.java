/*
 * Resume state for TripDetailsViewModel.buildLegComponent, with fields for a view model, a leg,
 * two lists and a Tsp that this class never writes itself. invokeSuspend stores the result and
 * re-enters buildLegComponent with itself as continuation.
 */
package app.trip2;

import com.quavatra.biz.api.msc.model.Leg;
import com.quavatra.biz.api.msc.model.Tsp;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegContinuation extends ContinuationImpl {
    public int label;
    public TripDetailsViewModel tripDetailsViewModel;
    public Leg leg;
    public List firstList;
    public List secondList;
    public Tsp tspItem;
    public Object result;
    public final TripDetailsViewModel viewModel;

    public LegContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is null.
        return this.viewModel.buildLegComponent(null, null, null, this);
    }
}
