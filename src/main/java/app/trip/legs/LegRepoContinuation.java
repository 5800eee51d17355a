/*
 * Continuation for TripLegLoader.loadLegBitmap: it keeps the loader and current Leg across a
 * suspension, and on resume stores the result and re-enters loadLegBitmap with this object.
 */
package app.trip.legs;

import com.quavatra.biz.api.msc.model.Leg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegRepoContinuation extends ContinuationImpl {
    public TripLegLoader L$0;
    public Leg L$1;
    public Object result;
    public int label;
    public final TripLegLoader this$0;

    public LegRepoContinuation(TripLegLoader tripLegLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = tripLegLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLegBitmap(null, this);
    }
}
