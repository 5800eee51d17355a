/*
 * Resumes a suspended emit on a MappingCollector. It stores the delivered result, marks the label
 * and calls emit again with this object.
 */
package app.booking9;

import app.favorites.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepRContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector owner;
    public StepRContinuation(MappingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The value is null on re-entry, so the collector's progress lives only in label and
        // result here.
        return this.owner.emit(null, this);
    }
}
