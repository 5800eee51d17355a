/*
 * Resume object for MapMarkerData.loadIconBitmap: on resumption it records the result, sets the
 * sign bit of labelBits and re-enters loadIconBitmap with itself.
 */
package app.map;

import app.billing.result.MarkerSizeMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRouteContinuation extends ContinuationImpl {

    /**
     * route, state and the other public slots are never written by this class.
     */
    public MarkerSizeMode route;
    public Object result;
    public int labelBits;
    public MapMarkerData state;
    public final MapMarkerData owner;

    public LoadRouteContinuation(MapMarkerData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Passes null for the first parameter and this object as the continuation.
        return owner.loadIconBitmap(null, this);
    }
}
