/*
 * Keeps a ProductService, a String and two LocalDateTime values across a pause in
 * ProductService.getBookableProduct and calls it again on resume.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.time.LocalDateTime;
import kotlin.coroutines.Continuation;

public final class RideWindowContinuation extends ContinuationImpl {
    public ProductService L$0;
    public String L$1;
    public LocalDateTime L$2;
    public LocalDateTime L$3;
    public int label;
    public Object result;
    public final ProductService this$0;

    public RideWindowContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outcome delivered by the runtime, a value or a failure, is stored before
        // getBookableProduct is re-entered.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getBookableProduct(null, null, null, this);
    }
}
