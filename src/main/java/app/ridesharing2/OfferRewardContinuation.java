package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingOfferReward;
import java.util.Collection;
import java.util.Iterator;

/**
 * Frame for a suspended loadOfferRewards call. collection and iterator keep loop position across
 * suspensions.
 */
public final class OfferRewardContinuation extends qj.c_2 {

    public Object value;
    public int flags;
    public Collection collection;
    public Iterator iterator;
    public RideSharingViewModel repository;
    public RideSharingOfferReward reward;
    public final RideSharingViewModel owner;

    public OfferRewardContinuation(RideSharingViewModel owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit marks this frame as resumed, so loadOfferRewards continues where it
        // stopped.
        flags |= Integer.MIN_VALUE;
        return owner.loadOfferRewards(null, this);
    }
}
