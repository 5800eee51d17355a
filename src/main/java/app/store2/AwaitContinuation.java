/*
 * Holds the suspended state of RideSearchCollector.collect: the collector, an UpdateState being
 * processed, the last result and the state label.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ridesharing.searchagent.RideSearchCollector;
import app.auth.state.UpdateState;

public final class AwaitContinuation extends ContinuationImpl {
  public RideSearchCollector L$0;

  public Object result;

  public UpdateState L$1;
  public int label;

  public final RideSearchCollector owner;

  public AwaitContinuation(RideSearchCollector rideSearchCollector, Continuation continuation2) {
    super(continuation2);
    this.owner = rideSearchCollector;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.label = this.label | Integer.MIN_VALUE;
    return owner.collect(null, this);
  }
}
