/*
 * Re-enters ConfigRepository.emit after a pause, storing only a label and a result besides its
 * owner.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DriverContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    /**
     * The incoming continuation becomes this object's completion, so control returns to it once
     * emit finishes.
     */
    public DriverContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
