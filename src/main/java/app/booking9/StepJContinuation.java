/*
 * Keeps the state of a suspended fetchBillingOffer call, namely three strings and the repository.
 * It resumes the call by recording the result and re-entering the method.
 */
package app.booking9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepJContinuation extends ContinuationImpl {
    public String token;
    public String name;
    public BookingRepositoryImpl repository;
    public String email;
    public int label;
    public Object result;
    public final BookingRepositoryImpl owner;
    public StepJContinuation(BookingRepositoryImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The three arguments are null on re-entry, so the token, name and email fields are what
        // carry across.
        return this.owner.fetchBillingOffer(null, null, null, this);
    }
}
