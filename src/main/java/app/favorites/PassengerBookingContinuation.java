/*
 * Keeps a ProductService and three Strings across a pause in getProductByRoute and calls that
 * method again on resume.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PassengerBookingContinuation extends ContinuationImpl {
    public ProductService L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public int label;
    public Object result;
    public final ProductService this$0;

    public PassengerBookingContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each of the three String parameters gets null, so the re-entered call receives its state
        // only through this object.
        return this.this$0.getProductByRoute(null, null, null, this);
    }
}
