/*
 * Resume state for TripDetailsViewModel.buildComponents, with public slots for a trips result, a
 * trip, its legs and an iterable, iterator and current item, none written here. invokeSuspend
 * saves the result, marks the label and re-enters buildComponents with itself.
 */
package app.trip2;

import com.quavatra.biz.api.msc.model.Trip;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TripsContinuation extends ContinuationImpl {
    public int label;
    public Object tripsResult;
    public Trip trip;
    public List legs;
    public Iterable iterable;
    public Iterator iterator;
    public Object item;
    public Object result;
    public final TripDetailsViewModel viewModel;

    public TripsContinuation(TripDetailsViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildComponents(null, this);
    }
}
