/*
 * Saves a ProductService and a String while ProductService.getProductById is paused, and calls it
 * again on resume.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RideHistoryContinuation extends ContinuationImpl {
    public ProductService L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProductService this$0;

    public RideHistoryContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label 1 this yields -2147483647: the top bit flags a resume and the low bits still
        // hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProductById(null, this);
    }
}
