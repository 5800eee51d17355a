/*
 * Suspension record for BookingMapViewModel.loadRewardConnections. Its fields keep a reward
 * collection, an iterator and a current RideSharingReward between suspensions. invokeSuspend saves
 * the resumed value, sets the sign bit of state and re-enters loadRewardConnections with this
 * record.
 */
package app.booking11;

import com.quavatra.biz.api.msc.model.RideSharingReward;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class RewardContinuation extends ContinuationImpl {
  public BookingMapViewModel owner;
  public Collection rewards;
  public Iterator iterator;
  public final BookingMapViewModel service;
  public Object result;
  public int state;
  public RideSharingReward reward;

  public RewardContinuation(BookingMapViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return service.loadRewardConnections(null, this);
  }
}
