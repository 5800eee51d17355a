package app.favorites;

import app.account.AccountSuspendLambda;

// Continuation for AccountSuspendLambda.run: keeps its locals across a suspension and re-enters the call.
public final class ResponseContinuation extends qj.c_2 {

    public Object result;
    public int state;
    public final AccountSuspendLambda this$0;

    public ResponseContinuation(AccountSuspendLambda accountSuspendLambda, oj.d_2 continuation2) {
        super(continuation2);
        this.this$0 = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value goes into result before the sign bit is set and run is re-entered with
        // a null argument.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
