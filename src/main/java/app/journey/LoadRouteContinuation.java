package app.journey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended loadBitmap call so it can resume where it stopped.
 */
public final class LoadRouteContinuation extends ContinuationImpl {

    public MapMarkerData markerData;
    public Object result;
    public int label;
    public final MarkerBitmapLoader this$0;

    public LoadRouteContinuation(MarkerBitmapLoader markerBitmapLoader, Continuation<? super LoadRouteContinuation> continuation) {
        super(continuation);
        this.this$0 = markerBitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored here for loadBitmap to read when it resumes.
        this.result = obj;
        // flags the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadBitmap with this object, so it resumes at the step recorded in label.
        return this.this$0.loadBitmap((MapMarkerData) null, this);
    }
}
