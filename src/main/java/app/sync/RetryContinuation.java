/*
 * Holds the suspended state of ListPagingSource.load, keeping a ModelState and an int across the
 * suspension along with the result and label.
 */
package app.sync;

import app.pager2.ModelState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public ModelState modelState;
    public int savedInt;
    public Object result;
    public int label;
    public final ListPagingSource this$0;

    public RetryContinuation(ListPagingSource listPagingSource, Continuation continuation) {
        super(continuation);
        this.this$0 = listPagingSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label's top bit and re-enters load with a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
