/*
 * Resumes AccountSuspendLambda.emit. The resume value goes into result, label gets its sign bit
 * set while keeping its low bits, and emit is called again with null and this continuation.
 */
package app.account2;

import app.account.AccountSuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AccountSuspendLambda accountLambda;

    public ServiceContinuation(AccountSuspendLambda accountSuspendLambda, Continuation continuation2) {
        super(continuation2);
        this.accountLambda = accountSuspendLambda;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.accountLambda.emit(null, this);
    }
}
