/*
 * Saves the state of PipelineStep.filterByAnchor across suspensions, keeping the map and owning
 * step in fields. invokeSuspend records the resumed value, sets label's sign bit to signal a
 * resumption, and re-enters filterByAnchor with itself as continuation.
 */
package app.ui2;

import java.util.Map;

import app.booking.detail.PipelineStep;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link PipelineStep#filterByAnchor}.
 * */
public final class PageMapContinuation extends ContinuationImpl {
    public final PipelineStep step;

    public int label;
    public Object result;
    public PipelineStep owner;
    public Map map;

    public PageMapContinuation(PipelineStep pipeline, Continuation completion) {
        super(completion);
        this.step = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return step.filterByAnchor(null, this);
    }
}
