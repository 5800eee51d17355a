/*
 * Saves only the resume value and the state for AccountSuspendLambda.run. ResultListContinuation
 * serves the same method with more saved locals.
 */
package app.favorites;

import app.account.AccountSuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for AccountSuspendLambda.run: keeps its locals across a suspension and re-enters the call.
public final class ResponseContinuation extends ContinuationImpl {

    /**
     * What the awaited work resumed with.
     */
    public Object result;
    public int state;
    public final AccountSuspendLambda this$0;

    public ResponseContinuation(AccountSuspendLambda accountSuspendLambda, Continuation continuation2) {
        super(continuation2);
        this.this$0 = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so that run resumes rather than restarting.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
