/*
 * Stores the resume value and the state for ItemByIdFinder.emit, so an emit that suspends can
 * finish when it is resumed.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ItemByIdFinder.emit: keeps its locals across a suspension and re-enters the call.
public final class RouteContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    /**
     * Finder whose emit is re-entered with this continuation.
     */
    public final ItemByIdFinder this$0;

    public RouteContinuation(ItemByIdFinder itemByIdFinder, Continuation continuation2) {
        super(continuation2);
        this.this$0 = itemByIdFinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumed emit, so the finder continues rather than starting over.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
