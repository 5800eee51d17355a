/*
 * Resume object for RideSharingViewModel.loadProductDetails. The resume value is stored in state
 * and the sign bit is set in labelBits before loadProductDetails(null, this) is called again.
 */
package app.ridesharing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {

    public int labelBits;
    public String code;
    public Object value;
    public int index;
    public Object select;
    public Object state;
    public int count;
    /**
     * selection is typed PassengerDetailState; the remaining slots are mostly Object and are set
     * only outside this class.
     */
    public PassengerDetailState selection;
    public Object temp;
    public Object temp2;
    public Object input;
    public Object items;
    public Object repository;
    public final RideSharingViewModel owner;

    public StateContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        this.state = state;
        labelBits |= Integer.MIN_VALUE;
        return owner.loadProductDetails(null, this);
    }
}
