/*
 * Resumes UserRepository.applyConsents. invokeSuspend saves the resume value, sets the top bit of
 * label, and calls applyConsents(null, this) on the target repository.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnlockContinuation extends ContinuationImpl {
    public final UserRepository target;
    public Object result;
    public int label;

    public UnlockContinuation(UserRepository user, Continuation continuation) {
        super(continuation);
        this.target = user;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.target.applyConsents(null, this);
        return obj2;
    }
}
