/*
 * Holds the suspended state of AuthRepositoryImpl.getAuthorizationHeader between resumptions. On
 * resume, invokeSuspend saves the result and sets the sign bit of label. It then calls
 * getAuthorizationHeader again with false and itself as the continuation.
 */
package app.auth7;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthRepositoryImpl this$0;

    public ResultContinuation(AuthRepositoryImpl authRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = authRepositoryImpl;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAuthorizationHeader(false, this);
    }
}
