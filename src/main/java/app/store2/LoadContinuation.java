/*
 * Holds the suspended state of RideSearchCollector.collect: the collector and an UpdateState, a
 * downstream FlowCollector, the last result and the state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import app.ridesharing.searchagent.RideSearchCollector;
import app.auth.state.UpdateState;

public final class LoadContinuation extends ContinuationImpl {
  public RideSearchCollector L$0$0;

  public UpdateState L$0$1;

  public FlowCollector L$1;
  public Object result;
  public int label;

  public final RideSearchCollector owner;

  public LoadContinuation(RideSearchCollector rideSearchCollector, Continuation continuation2) {
    super(continuation2);
    this.owner = rideSearchCollector;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Sets label's sign bit to mark a resumption, then re-enters collect with this continuation,
    // passing null for the other argument.
    this.label = this.label | Integer.MIN_VALUE;
    return this.owner.collect(null, this);
  }
}
