/*
 * Resumption record for a suspended FlingNestedScrollConnection.onPostFling call, which re-enters
 * that method with itself when resumed.
 */
package app.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ElementContinuation extends ContinuationImpl {
    public long position;
    public Object result;
    public int label;
    public final FlingNestedScrollConnection owner;
    public ElementContinuation(FlingNestedScrollConnection connection, Continuation continuation) {
        super(continuation);
        this.owner = connection;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption of the suspended owner call
        this.label |= Integer.MIN_VALUE;
        // Whatever onPostFling returns, including the coroutine suspend marker, goes straight back
        // to the resuming code.
        return this.owner.onPostFling(0L, 0L, this);
    }
}
