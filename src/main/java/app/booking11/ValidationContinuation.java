/*
 * Suspension record for AccountSuspendLambda.f holding one FlowCollector across suspensions. On
 * resume it stores the value, sets the sign bit of state as a resume marker, and calls f with null
 * and itself.
 */
package app.booking11;

import app.account.AccountSuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidationContinuation extends ContinuationImpl {
  public FlowCollector tickets;
  public int state;
  public final AccountSuspendLambda service;
  public Object result;

  public ValidationContinuation(AccountSuspendLambda owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return service.f(null, this);
  }
}
