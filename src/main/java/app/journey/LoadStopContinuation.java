package app.journey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended getBitmap2 call; markerData and routeCache keep their values across the
 * suspension.
 */
public final class LoadStopContinuation extends ContinuationImpl {

    public MapMarkerData markerData;
    public RouteCache routeCache;
    public Object result;
    public int label;
    public final MapMarkerData this$0;

    public LoadStopContinuation(MapMarkerData mapMarkerData, Continuation<? super LoadStopContinuation> continuation) {
        super(continuation);
        this.this$0 = mapMarkerData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters getBitmap2 with this object so it resumes at the step stored in label.
        return this.this$0.getBitmap2(this);
    }
}
