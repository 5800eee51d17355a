/*
 * Resume object for MapMarkerData.getBitmap: when resumed, it stores the result, sets the sign bit
 * of labelBits and calls getBitmap again with itself as the only argument.
 */
package app.map;

import app.map.marker.PinResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPinContinuation extends ContinuationImpl {

    public PinResponse response;
    public Object result;
    public int labelBits;
    public MapMarkerData state;
    public final MapMarkerData owner;

    public LoadPinContinuation(MapMarkerData owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of
        // labelBits unchanged.
        labelBits |= Integer.MIN_VALUE;
        return owner.getBitmap(this);
    }
}
