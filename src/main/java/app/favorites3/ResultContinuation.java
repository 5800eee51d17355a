/*
 * Resume state for a suspended MappingCollector.emit call: invokeSuspend stores the value it is
 * resumed with, sets the sign bit of label to flag a resumption, and calls emit again with itself.
 */
package app.favorites3;

import app.favorites.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector flow;

    public ResultContinuation(MappingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
