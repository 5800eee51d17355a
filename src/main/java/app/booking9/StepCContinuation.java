/*
 * Resumes a suspended refreshAllStores call by storing the delivered result in result and
 * re-entering the method with this object.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    public BookingRepositoryImpl repository;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepCContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit makes label negative while the low bits keep the step number. For
        // example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshAllStores(this);
    }
}
