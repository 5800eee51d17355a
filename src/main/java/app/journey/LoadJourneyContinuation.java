package app.journey;

import app.billing.result.MarkerSizeMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a suspended renderBitmap call; rc and sizeMode keep their values across the suspension
 * point.
 */
public final class LoadJourneyContinuation extends ContinuationImpl {

    public Object rc;
    public MarkerSizeMode sizeMode;
    public Object result;
    public int label;
    public final MapMarkerData this$0;

    public LoadJourneyContinuation(MapMarkerData mapMarkerData, Continuation<? super LoadJourneyContinuation> continuation) {
        super(continuation);
        this.this$0 = mapMarkerData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters renderBitmap with this object so it resumes at the step stored in label.
        return this.this$0.renderBitmap((MarkerSizeMode) null, this);
    }
}
