/*
 * Keeps the suspended state of PipelineStep.emit so the call can resume after a suspension.
 */
package app.booking.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PipelineStep this$0;

    public FetchContinuation(PipelineStep pipelineStep, Continuation continuation) {
        super(continuation);
        this.this$0 = pipelineStep;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits, then re-enters emit with a null value and
        // this object as continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
