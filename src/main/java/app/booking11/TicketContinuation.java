/*
 * Suspension record for AccountSuspendLambda.f that keeps a FlowCollector between suspensions.
 * invokeSuspend stores the resumed value, sets the sign bit of state and calls f again with null
 * and this record.
 */
package app.booking11;

import app.account.AccountSuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TicketContinuation extends ContinuationImpl {
  public int state;
  public final AccountSuspendLambda service;
  public FlowCollector tickets;
  public Object result;

  public TicketContinuation(AccountSuspendLambda owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return service.f(null, this);
  }
}
