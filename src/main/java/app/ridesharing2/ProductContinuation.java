/*
 * Resume object for the static RideSharingViewModel.buildProductState, which takes the view model
 * as its first argument. Resuming stores the value, sets the sign bit of flags and re-enters the
 * method with null and false for the middle arguments.
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.Product;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    /**
     * selection, stops, code, repository and product are written only outside this class.
     */
    public RideSharingDetailsUi selection;
    public List stops;
    public String code;
    public RideSharingViewModel repository;
    public Product product;
    public final RideSharingViewModel owner;

    public ProductContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= Integer.MIN_VALUE;
        return RideSharingViewModel.buildProductState(owner, null, false, this);
    }
}
