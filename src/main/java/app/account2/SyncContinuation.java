/*
 * Resumes UserRepository.fetchUser2 through its static form, passing the repository from the
 * constructor and this object. Before the call it saves the resume value and sets the sign bit of
 * label.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public UserRepository owner;
    public int label;
    public final UserRepository self;

    public SyncContinuation(UserRepository bridge, Continuation continuation) {
        super(continuation);
        this.self = bridge;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = UserRepository.fetchUser2(this.self, this);
        return obj2;
    }
}
