/*
 * Carries a ReceiptService and a SessionHandle across a pause in ReceiptService.cancelAll and
 * calls cancelAll again on resume.
 */
package app.favorites;

import session.SessionHandle;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShareAgreementContinuation extends ContinuationImpl {
    public ReceiptService L$0;
    public SessionHandle L$1;
    public int label;
    public Object result;
    public final ReceiptService this$0;

    public ShareAgreementContinuation(ReceiptService receiptService, Continuation continuation) {
        super(continuation);
        this.this$0 = receiptService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // cancelAll takes only the continuation; whatever it returns, including
        // COROUTINE_SUSPENDED, goes straight to the caller.
        return this.this$0.cancelAll(this);
    }
}
