/*
 * Stores the suspended state of UserRepository.verifyPhoneNumber. On resume, invokeSuspend saves
 * the resume value and calls that method again, passing this object as the continuation.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final UserRepository repository;

    public Object value;

    public String text;

    public CheckContinuation(UserRepository userRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = userRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and its
        // low bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.repository.verifyPhoneNumber(null, this);
    }
}
