/*
 * Resumes ConfigRepository.emit after it suspends, storing only a label and the delivered outcome
 * besides its owner.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvoiceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    public InvoiceContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outcome is saved before re-entry, so it is already on this object when emit runs
        // again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
