/*
 * Keeps the suspended state of BillingAccountRepository.getVoucherAccountById, with token kept
 * across the pause. invokeSuspend records the resumed value and calls the static method again with
 * the repository, null and this object.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingTokenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BillingAccountRepository this$0;
    public String token;

    public BillingTokenContinuation(BillingAccountRepository billingAccountRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = billingAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the lower bits, the resume point, survive unchanged.
        this.label |= Integer.MIN_VALUE;
        return BillingAccountRepository.getVoucherAccountById(this.this$0, null, this);
    }
}
