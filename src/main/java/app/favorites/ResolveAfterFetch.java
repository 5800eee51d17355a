/*
 * Continuation for PipelineStep.dispatch, which invokeSuspend calls with null and this once the
 * result is stored.
 */
package app.favorites;

import app.booking.detail.PipelineStep;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final PipelineStep owner;

    public ResolveAfterFetch(PipelineStep pipelineStep, Continuation continuation) {
        super(continuation);
        this.owner = pipelineStep;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging by OR keeps the step already held, and a repeat OR on a flagged state changes
        // nothing.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
