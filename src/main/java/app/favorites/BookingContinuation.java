/*
 * Holds the paused state of ProductService.getProductList2, keeping a service and a String, and
 * resumes that call.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BookingContinuation extends ContinuationImpl {
    public ProductService L$0;
    public String L$1;
    public int label;
    public Object result;
    public final ProductService this$0;

    public BookingContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null, so this object is the only state carried into the re-entered
        // getProductList2; whatever it returns, including COROUTINE_SUSPENDED, is passed up
        // unchanged.
        return this.this$0.getProductList2(null, this);
    }
}
