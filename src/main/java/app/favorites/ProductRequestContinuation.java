/*
 * Saves the ProductService, the RideSharingProductRequest being sent and the resume value so that
 * requestRideSharingProduct can finish after suspending.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.RideSharingProductRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ProductService.requestRideSharingProduct: keeps its locals across a suspension and re-enters the call.
public final class ProductRequestContinuation extends ContinuationImpl {

    public ProductService service;
    /**
     * Request kept across the suspension, so the null passed on re-entry does not lose it.
     */
    public RideSharingProductRequest request;
    public Object result;
    public int state;
    public final ProductService this$0;

    public ProductRequestContinuation(ProductService productService, Continuation continuation2) {
        super(continuation2);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call rather than a new one.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestRideSharingProduct(null, this);
    }
}
