/*
 * Saved frame of a suspended AccountRepository.resetPassword call, holding its resume label and
 * last result; invokeSuspend stores the result, flags state and re-enters resetPassword with a
 * null string and itself as the continuation.
 */
package app.account3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AccountRepository owner;

    public ValidateContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resetPassword((String)null, this);
    }
}
