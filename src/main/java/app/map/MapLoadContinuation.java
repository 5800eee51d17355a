package app.map;

import app.suspend.SuspendAction;

/**
 * Frame for a suspended call of SuspendAction.invoke; result keeps the value delivered on
 * resumption.
 */
public final class MapLoadContinuation extends qj.c_2 {

    public Object result;
    public int labelBits;
    public MapMarkerData state;
    public final SuspendAction owner;

    public MapLoadContinuation(SuspendAction owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so invoke continues from it.
        labelBits |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
