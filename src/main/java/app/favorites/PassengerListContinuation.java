/*
 * Saves two ints and a repository while LogBookRepository.fetchPropertyEntries is paused, then
 * re-enters that method.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassengerListContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public LogBookRepository L$0;
    public int label;
    public Object result;
    public final LogBookRepository this$0;

    public PassengerListContinuation(LogBookRepository logBookRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = logBookRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both int parameters are passed as 0, so any ints the resumed call uses can reach it only
        // through this object.
        return this.this$0.fetchPropertyEntries(0, 0, this);
    }
}
