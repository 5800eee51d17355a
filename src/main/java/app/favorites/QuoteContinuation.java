/*
 * Resumes a suspended ConfigRepository.emit, storing only the step label and the delivered value
 * besides its owner.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class QuoteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    public QuoteContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is handed straight back, including COROUTINE_SUSPENDED if it
        // pauses again.
        return this.this$0.emit(null, this);
    }
}
