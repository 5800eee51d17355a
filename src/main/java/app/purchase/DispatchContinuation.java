/*
 * Suspension record for PriveRexFragment.fetchProductType with no saved locals. invokeSuspend
 * stores the resumed value, sets the sign bit of state as a resume marker and re-enters
 * fetchProductType with itself.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
  public final PriveRexFragment service;
  public int state;
  public Object result;

  public DispatchContinuation(PriveRexFragment owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return PriveRexFragment.fetchProductType(service, null, this);
  }
}
