/*
 * Carries the paused state of SpendingStatisticRepository.fetchSpendings, with retryCount and
 * delayMillis kept as ints across suspensions. invokeSuspend records the resumed value and
 * re-enters fetchSpendings with two zeros and this object.
 */
package app.billing2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentRetryContinuation extends ContinuationImpl {
    public int delayMillis;
    public int label;
    public int retryCount;
    public SpendingStatisticRepository store;
    public Object result;
    public final SpendingStatisticRepository this$0;

    public PaymentRetryContinuation(SpendingStatisticRepository spendingStatisticRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = spendingStatisticRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set and the lower bits, where the resume point lives, are left alone.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSpendings(0, 0, this);
    }
}
