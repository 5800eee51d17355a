/*
 * Saves a List, a FlowCollector and the resume value for AccountSuspendLambda.run, so the method
 * can continue with both after it suspends.
 */
package app.favorites;

import app.account.AccountSuspendLambda;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

// Continuation for AccountSuspendLambda.run: keeps its locals across a suspension and re-enters the call.
public final class ResultListContinuation extends ContinuationImpl {

    /**
     * List local preserved across the suspension.
     */
    public List list;
    /**
     * Collector local preserved across the suspension.
     */
    public FlowCollector collector;
    public Object result;
    public int state;
    public final AccountSuspendLambda this$0;

    public ResultListContinuation(AccountSuspendLambda accountSuspendLambda, Continuation continuation2) {
        super(continuation2);
        this.this$0 = accountSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume for run.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
