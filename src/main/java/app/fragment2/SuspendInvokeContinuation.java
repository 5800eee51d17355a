/*
 * Continuation state for the suspending MapOptionsViewModel.fetchOperatingArea call. It stores the
 * resume result and label, and on resume re-enters that function with itself.
 */
package app.fragment2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MapOptionsViewModel outer;

    public SuspendInvokeContinuation(MapOptionsViewModel mapOptionsViewModel, Continuation continuation) {
        super(continuation);
        this.outer = mapOptionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label before fetchOperatingArea is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        MapOptionsViewModel mapOptionsViewModel = this.outer;
        return MapOptionsViewModel.fetchOperatingArea(mapOptionsViewModel, null, this);
    }
}
