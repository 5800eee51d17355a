package app.map;

import app.billing.result.MarkerSizeMode;

/**
 * Frame for a suspended loadIconBitmap call. route and state are kept across the suspension.
 */
public final class LoadRouteContinuation extends qj.c_2 {

    public MarkerSizeMode route;
    public Object result;
    public int labelBits;
    public MapMarkerData state;
    public final MapMarkerData owner;

    public LoadRouteContinuation(MapMarkerData owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed, so loadIconBitmap picks it up instead of
        // starting fresh.
        labelBits |= Integer.MIN_VALUE;
        return owner.loadIconBitmap(null, this);
    }
}
