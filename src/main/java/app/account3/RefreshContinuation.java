/*
 * Saved frame of a suspended AccountRepository.checkSession call, with the resume label, the last
 * result and the repository kept across a suspension; invokeSuspend stores the result, flags state
 * and re-enters checkSession with itself.
 */
package app.account3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AccountRepository owner;
    public AccountRepository repository;

    public RefreshContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.checkSession(this);
    }
}
