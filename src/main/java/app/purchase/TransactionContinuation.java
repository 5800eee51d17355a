/*
 * Suspension record for SpendingsViewModel.groupTransactionsByDate; it keeps several collections,
 * two iterators, the current Transaction and a DateRequest across suspensions. invokeSuspend
 * stores the resumed value and re-enters groupTransactionsByDate with this record.
 */
package app.purchase;

import com.quavatra.biz.api.msc.model.Transaction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class TransactionContinuation extends ContinuationImpl {
  public Collection collected;
  public int state;
  public final SpendingsViewModel service;
  public Object result;
  public Collection resultItems;
  public DateRequest request;
  public Iterator iterator;
  public Collection pendingItems;
  public Transaction transaction;
  public Collection sourceItems;
  public Iterator secondIterator;
  public SpendingsViewModel owner;

  public TransactionContinuation(SpendingsViewModel owner, Continuation continuation) {
    super(continuation);
    this.service = owner;
  }

  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit set here is how this call is marked as a resume, so the re-entered method can
    // restore its locals from the fields above.
    this.state |= Integer.MIN_VALUE;
    return service.groupTransactionsByDate(null, this);
  }
}
