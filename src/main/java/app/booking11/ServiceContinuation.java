/*
 * Suspension record for BookingDetailViewModel2.loadAndScheduleLocks, holding a MutableStateFlow
 * and a value between suspensions. On resume invokeSuspend stores the result, sets the sign bit of
 * state and passes itself back into loadAndScheduleLocks.
 */
package app.booking11;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
  public final BookingDetailViewModel2 service;
  public MutableStateFlow list;
  public Object value;
  public Object result;
  public int state;
  public BookingDetailViewModel2 owner;

  public ServiceContinuation(BookingDetailViewModel2 owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return BookingDetailViewModel2.loadAndScheduleLocks(service, null, this);
  }
}
