/*
 * Keeps the suspended state of SpendingStatisticRepository.buildSpendingStatistic, carrying a
 * SpendingStatisticKey in response across the pause. On resumption invokeSuspend saves the
 * delivered value and calls buildSpendingStatistic again with null and this object.
 */
package app.billing2;

import app.billing.result.SpendingStatisticKey;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentMethodContinuation extends ContinuationImpl {
    public int label;
    public SpendingStatisticRepository stateMachine;
    public SpendingStatisticKey response;
    public Object result;
    public final SpendingStatisticRepository this$0;

    public PaymentMethodContinuation(SpendingStatisticRepository spendingStatisticRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = spendingStatisticRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit while the resume step in the lower bits
        // stays as it was.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildSpendingStatistic(null, this);
    }
}
