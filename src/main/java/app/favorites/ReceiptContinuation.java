/*
 * Keeps the step label and result for a paused ConfigRepository.emit and calls emit again on
 * resume.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReceiptContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    public ReceiptContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        // this$0 is final and set once, so every resume re-enters emit on the same
        // ConfigRepository instance.
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
