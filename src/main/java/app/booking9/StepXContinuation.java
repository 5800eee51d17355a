/*
 * Keeps the state of a suspended loadPage call on a ListPagingSource, including a ModelState and
 * an attempt counter, and resumes it when a result arrives.
 */
package app.booking9;

import app.pager2.ModelState;
import app.sync.ListPagingSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepXContinuation extends ContinuationImpl {
    public ModelState account;
    public int attempt;
    public int label;
    public Object result;
    public final ListPagingSource owner;
    public StepXContinuation(ListPagingSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, and the account and attempt fields carry over between
        // calls.
        return this.owner.loadPage(null, this);
    }
}
