/*
 * Holds the paused state of BillingAccountRepository.createBillingAccount: the BillingApi in use,
 * the CreateBillingAccountRequest and an id are kept here so they outlive the suspension.
 * invokeSuspend saves the resumed value in result and re-enters createBillingAccount with null and
 * this object.
 */
package app.billing2;

import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest;

import app.msc.service.BillingApi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateBillingAccountContinuation extends ContinuationImpl {
    public BillingApi billingAccount;
    public int label;
    public CreateBillingAccountRequest request;
    public String id;
    public Object result;
    public final BillingAccountRepository this$0;

    public CreateBillingAccountContinuation(BillingAccountRepository billingAccountRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = billingAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is added to label, so the stored resume step is kept for the re-entered
        // method.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createBillingAccount(null, this);
    }
}
