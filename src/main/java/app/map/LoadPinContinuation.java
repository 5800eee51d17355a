package app.map;

import app.map.marker.PinResponse;

/**
 * Frame for a suspended getBitmap call. response and state hold what must survive resumption.
 */
public final class LoadPinContinuation extends qj.c_2 {

    public PinResponse response;
    public Object result;
    public int labelBits;
    public MapMarkerData state;
    public final MapMarkerData owner;

    public LoadPinContinuation(MapMarkerData owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed, so getBitmap continues from this object.
        labelBits |= Integer.MIN_VALUE;
        return owner.getBitmap(this);
    }
}
