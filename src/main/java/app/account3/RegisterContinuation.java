/*
 * Saved frame of a suspended AccountRepository.register call, holding its resume label, last
 * result, and the repository, email and password kept across a suspension. On resumption
 * invokeSuspend stores the result, flags state and calls register again with four null strings and
 * itself as the continuation.
 */
package app.account3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RegisterContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AccountRepository owner;

    public AccountRepository repository;
    public String email;
    public String password;

    public RegisterContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.register((String)null, (String)null, (String)null, (String)null, this);
    }
}
