/*
 * Resume object for the static RideSharingViewModel.buildOfferState: resuming stores the value,
 * sets the sign bit of flags and calls buildOfferState(owner, null, false, this).
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingOffer;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RideSharingOfferContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    /**
     * selection, stops, code, repository and offer are written and read only outside this class.
     */
    public RideSharingDetailsUi selection;
    public List stops;
    public String code;
    public RideSharingViewModel repository;
    public RideSharingOffer offer;
    public final RideSharingViewModel owner;

    public RideSharingOfferContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        flags |= Integer.MIN_VALUE;
        return RideSharingViewModel.buildOfferState(owner, null, false, this);
    }
}
