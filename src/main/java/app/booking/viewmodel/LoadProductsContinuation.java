/*
 * Suspension state for BuildTripPointContinuation.emit. The fields hold the collections,
 * iterators, flow collector, count and current entry while emit is paused. When resumed, the
 * incoming result is saved and emit is called again with this object as its continuation.
 */
package app.booking.viewmodel;

import flows.StateFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Collection;
import java.util.Iterator;

public final class LoadProductsContinuation extends ContinuationImpl {
    public Object callback;
    public Collection collected;
    public final BuildTripPointContinuation self;
    public int i;
    public Object result;
    public EventsViewModel viewModel;
    public Iterator iterator;
    public Collection source;
    public StateFlowCollector flow;
    public int count;
    public BuildTripPointContinuation collector;
    public EventEntry entry;

    public LoadProductsContinuation(BuildTripPointContinuation buildTripPointContinuation, Continuation continuation2) {
        super(continuation2);
        this.self = buildTripPointContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of i marks this object as resumed before emit reads it again.
        this.i |= Integer.MIN_VALUE;
        return this.self.emit(null, this);
    }
}
