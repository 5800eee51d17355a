/*
 * Re-enters AccountSuspendLambda.getReceiptStatus after a pause, holding only the step label and
 * the value handed back.
 */
package app.favorites;

import app.account.AccountSuspendLambda;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiptStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AccountSuspendLambda this$0;

    public ReceiptStatusContinuation(AccountSuspendLambda accountSuspendLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null, so the re-entered getReceiptStatus gets its state solely from this
        // object and its label.
        return this.this$0.getReceiptStatus(null, this);
    }
}
