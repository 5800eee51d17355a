/*
 * Continuation for LocationNewsLoader.loadLocation, re-entered with this object whenever the
 * continuation is resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CloseAfterCheck extends ContinuationImpl {
    /**
     * pendingStep is a second, mutable LocationNewsLoader slot that the constructor does not set;
     * resume always goes through the final owner.
     */
    public LocationNewsLoader pendingStep;
    public Object result;
    public final LocationNewsLoader owner;
    public int resumeState;

    public CloseAfterCheck(LocationNewsLoader locationNewsLoader, Continuation continuation) {
        super(continuation);
        this.owner = locationNewsLoader;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.loadLocation(this);
    }
}
