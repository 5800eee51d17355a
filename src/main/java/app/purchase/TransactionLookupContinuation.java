/*
 * Suspension record for the static TransactionBitmaps.loadBitmap, holding one Transaction.
 * invokeSuspend stores the resumed value, sets the sign bit of state and calls loadBitmap with two
 * nulls and this record.
 */
package app.purchase;

import com.quavatra.biz.api.msc.model.Transaction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransactionLookupContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public Transaction transaction;

  public TransactionLookupContinuation(Continuation continuation) {
    super(continuation);
  }

  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return TransactionBitmaps.loadBitmap(null, null, this);
  }
}
