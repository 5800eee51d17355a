/*
 * Resume object for RideSharingViewModel.loadRideRewards: invokeSuspend saves the incoming value,
 * sets the sign bit of flags and calls loadRideRewards(null, this). Its collection, iterator,
 * repository and reward fields are written only outside this class.
 */
package app.ridesharing2;

import com.quavatra.biz.api.msc.model.RideSharingReward;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RideSharingRewardContinuation extends ContinuationImpl {

    public Object value;
    public int flags;
    public Collection collection;
    public Iterator iterator;
    public RideSharingViewModel repository;
    public RideSharingReward reward;
    public final RideSharingViewModel owner;

    public RideSharingRewardContinuation(RideSharingViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The OR sets only the sign bit, so the lower bits of flags keep their value.
        flags |= Integer.MIN_VALUE;
        return owner.loadRideRewards(null, this);
    }
}
