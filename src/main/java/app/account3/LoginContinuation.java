/*
 * Saved frame of a suspended AccountRepository.changePassword call. It holds the resume label, the
 * last result, and the repository, email, password and code kept across a suspension. On
 * resumption invokeSuspend records the result, flags state and calls changePassword again with
 * null strings and itself as the continuation.
 */
package app.account3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AccountRepository owner;

    public AccountRepository repository;
    public String email;
    public String password;
    public String code;

    public LoginContinuation(AccountRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.state |= Integer.MIN_VALUE;
        return this.owner.changePassword((String)null,  (String)null, this);
    }
}
