/*
 * Suspension record for BookingMapViewModel.loadLockAccess with no saved locals. invokeSuspend
 * stores the resumed value, sets the sign bit of state as a resume marker and calls loadLockAccess
 * again with itself.
 */
package app.booking11;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
  public final BookingMapViewModel service;
  public int state;
  public Object result;

  public ResultContinuation(BookingMapViewModel bookingMapViewModel2, Continuation continuation) {
    super(continuation);
    service = bookingMapViewModel2;
  }

  public final Object invokeSuspend(Object data) {
    result = data;
    state |= Integer.MIN_VALUE;
    return service.loadLockAccess(null, this);
  }
}
