/*
 * Continuation for LogBookRepository.hasLogBookEntries, called again with null and this after the
 * result is saved.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValidateAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final LogBookRepository owner;

    public ValidateAfterFetch(LogBookRepository logBookRepository, Continuation continuation) {
        super(continuation);
        this.owner = logBookRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only bit 31 is added, so a step of 4 reads -2147483644 when the method is re-entered.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.hasLogBookEntries(null, this);
    }
}
