/*
 * Carries a ProductService and a PassengersProductRequest across a pause in
 * requestPassengersProduct and resumes that call.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.PassengersProductRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PassengersProductContinuation extends ContinuationImpl {
    public ProductService L$0;
    public PassengersProductRequest L$1;
    public int label;
    public Object result;
    public final ProductService this$0;

    public PassengersProductContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The request parameter is null on re-entry, and the top bit of label lets the call tell
        // this resume apart from a first invocation.
        return this.this$0.requestPassengersProduct(null, this);
    }
}
