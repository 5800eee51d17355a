/*
 * Resumes UserRepository.fetchUserVersion. invokeSuspend keeps the resume value in result, sets
 * the sign bit of label, and calls fetchUserVersion on the repository given at construction.
 */
package app.account2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public UserRepository owner;
    public Object result;
    public int label;
    public final UserRepository self;

    public FetchContinuation(UserRepository bridge, Continuation continuation) {
        super(continuation);
        this.self = bridge;
    }

    @Override  // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.self.fetchUserVersion(this);
        return obj2;
    }
}
