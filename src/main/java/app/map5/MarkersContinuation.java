/*
 * Holds the state of MapViewModel.splitTspIds while it is suspended. Its fields keep that method's
 * locals across suspension. invokeSuspend stores the resumed result and re-enters splitTspIds with
 * this continuation.
 */
package app.map5;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MarkersContinuation extends ContinuationImpl {
    public final MapViewModel viewModel;
    public Collection collected;
    public Object result;
    public int label;
    public Set tspIds;
    public Iterator iterator;
    public Collection pending;

    public MarkersContinuation(MapViewModel mapViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that splitTspIds treats the call as a resume rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.splitTspIds(null, null, this);
    }
}
