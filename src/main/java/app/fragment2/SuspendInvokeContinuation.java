package app.fragment2;

import app.continuation.Continuation2;

import coroutines.ResumableContinuation;

public final class SuspendInvokeContinuation extends ResumableContinuation {
    public Object result;
    public int label;
    public final MapOptionsViewModel outer;

    public SuspendInvokeContinuation(MapOptionsViewModel mapOptionsViewModel, Continuation2 continuation) {
        super(continuation);
        this.outer = mapOptionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption. fetchOperatingArea receives this same
        // continuation along with the stored result.
        this.label |= Integer.MIN_VALUE;
        MapOptionsViewModel mapOptionsViewModel = this.outer;
        return MapOptionsViewModel.fetchOperatingArea(mapOptionsViewModel, null, this);
    }
}
