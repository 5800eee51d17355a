/*
 * Holds the suspended state of RouteSearchViewModel.mapTrips, including the source collection, its
 * iterator, the current element and the target collection, so a loop over them can resume at the
 * element where it stopped.
 */
package app.booking.sync;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public int label;
    public RouteSearchViewModel viewModel;
    public Object element;
    public Collection sourceCollection;
    public Iterator iterator;
    public Collection targetCollection;
    public int savedInt;
    public Object result;
    public final RouteSearchViewModel this$0;

    public CollectionContinuation(RouteSearchViewModel routeSearchViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = routeSearchViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, keeping its low bits, and re-enters mapTrips with null and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return RouteSearchViewModel.mapTrips(this.this$0, null, this);
    }
}
