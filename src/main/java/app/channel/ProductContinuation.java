/*
 * Suspend state frame for MappingCollector.emit that keeps the ValueState in L$0 across
 * suspension. On resume it stores the result, sets the label's sign bit and calls emit with null
 * and itself.
 */
package app.channel;

import app.favorites.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public Object result;
    public ValueState L$0;
    public int label;
    public final MappingCollector this$0;

    public ProductContinuation(MappingCollector mappingCollector, Continuation continuation2) {
        super(continuation2);
        this.this$0 = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
