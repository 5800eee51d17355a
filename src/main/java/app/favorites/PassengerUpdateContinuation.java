/*
 * Holds a ProductService and two Strings while ProductService.getAirportTaxiProduct is paused, and
 * calls it again when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PassengerUpdateContinuation extends ContinuationImpl {
    public ProductService L$0;
    public String L$1;
    public String L$2;
    public int label;
    public Object result;
    public final ProductService this$0;

    public PassengerUpdateContinuation(ProductService productService, Continuation continuation) {
        super(continuation);
        this.this$0 = productService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The runtime's value or failure is kept here before re-entry, so the resumed method can
        // read it from this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAirportTaxiProduct(null, null, this);
    }
}
