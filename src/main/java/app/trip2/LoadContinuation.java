/*
 * Resume state for AccountSuspendLambda.loadAccount: invokeSuspend saves the resumed result, marks
 * the label and calls loadAccount again with null plus this object as continuation.
 */
package app.trip2;

import app.account.AccountSuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountSuspendLambda accountSuspendLambda;

    public LoadContinuation(AccountSuspendLambda accountSuspendLambda, Continuation continuation) {
        super(continuation);
        this.accountSuspendLambda = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes; a label of 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.accountSuspendLambda.loadAccount(null, this);
    }
}
