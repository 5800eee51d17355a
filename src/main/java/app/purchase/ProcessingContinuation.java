/*
 * Suspension record for SpendingsViewModel.groupByMonth, keeping an iterator, an index and a
 * MonthlyTransactions step across suspensions. On resume the value is stored, state gets its sign
 * bit set and groupByMonth runs again with this record.
 */
package app.purchase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ProcessingContinuation extends ContinuationImpl {
  public Iterator iterator;
  public int index;
  public final SpendingsViewModel service;
  public Object result;
  public int state;
  public SpendingsViewModel owner;
  public MonthlyTransactions step;

  public ProcessingContinuation(SpendingsViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return service.groupByMonth(null, this);
  }
}
