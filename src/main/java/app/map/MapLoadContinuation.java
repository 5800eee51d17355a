/*
 * Resume object for a SuspendAction's invoke: resuming stores the value in result, sets the sign
 * bit of labelBits and calls invoke(null, this) on the owner.
 */
package app.map;

import app.suspend.SuspendAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapLoadContinuation extends ContinuationImpl {

    public Object result;
    public int labelBits;
    /**
     * Not written by this class; the owner is the SuspendAction, not a MapMarkerData.
     */
    public MapMarkerData state;
    public final SuspendAction owner;

    public MapLoadContinuation(SuspendAction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
