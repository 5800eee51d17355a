/*
 * Resumes UserRepository.updateUser. It stores the resume value, sets the top bit of label, and
 * calls updateUser again with null for both arguments and this object as the continuation.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {

    public Object result;

    public final UserRepository repository;

    public int label;

    public HandleContinuation(UserRepository userRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = userRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateUser(null, null, this);
    }
}
