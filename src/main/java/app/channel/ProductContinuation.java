package app.channel;

import app.favorites.MappingCollector;

/**
 * Suspension frame for MappingCollector.emit; L$0 keeps the ValueState being emitted across a
 * suspension.
 */
public final class ProductContinuation extends qj.c_2 {
    public Object result;
    public ValueState L$0;
    public int label;
    public final MappingCollector this$0;

    public ProductContinuation(MappingCollector mappingCollector, oj.d_2 continuation2) {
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
