/*
 * Holds the paused state of BillingAccountRepository.fetchBillingAccounts2: label keeps where to
 * resume and result the value handed back on resumption. invokeSuspend stores that value and
 * re-enters the method with this object.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BillingAccountContinuation extends ContinuationImpl {
    public int label;
    public BillingAccountRepository stateMachine;
    public Object result;
    public final BillingAccountRepository this$0;

    public BillingAccountContinuation(BillingAccountRepository billingAccountRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = billingAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the resume point in the lower bits
        // stays intact while the re-entered method gets a mark it can test.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBillingAccounts2(this);
    }
}
