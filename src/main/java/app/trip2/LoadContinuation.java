package app.trip2;

import app.account.AccountSuspendLambda;

import oj.d_2;

import coroutines.c_2;

/**
 * Frame for loadAccount on the account lambda; only the resume result and label are kept.
 */
public final class LoadContinuation extends c_2 {
    public Object result;
    public int label;
    public final AccountSuspendLambda accountSuspendLambda;

    public LoadContinuation(AccountSuspendLambda accountSuspendLambda, d_2 continuation) {
        super(continuation);
        this.accountSuspendLambda = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume so loadAccount continues from this frame, not from
        // the start.
        this.label |= Integer.MIN_VALUE;
        return this.accountSuspendLambda.loadAccount(null, this);
    }
}
