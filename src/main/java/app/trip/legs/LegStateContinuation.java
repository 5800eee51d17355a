/*
 * Continuation for the static TripLegLoader.loadLegLines: it keeps three loader references across
 * suspensions, and on resume stores the result and re-enters loadLegLines with the owning loader.
 */
package app.trip.legs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LegStateContinuation extends ContinuationImpl {
    public TripLegLoader L$0;
    public TripLegLoader L$1;
    public TripLegLoader L$2;
    public Object result;
    public int label;
    public final TripLegLoader this$0;

    public LegStateContinuation(TripLegLoader tripLegLoader, Continuation continuation) {
        super(continuation);
        this.this$0 = tripLegLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TripLegLoader.loadLegLines(this.this$0, this);
    }
}
