/*
 * Resumes a suspended isBillingEligible call. It keeps only the step label and the delivered
 * result, then re-enters the method with itself.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepNContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepNContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, so the label and result are the only state that
        // carries over.
        return this.owner.isBillingEligible(null, null, this);
    }
}
