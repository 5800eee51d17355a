/*
 * Holds the step label and result of a suspended ConfigRepository.emit and re-enters emit once
 * resumed.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SeatAvailabilityContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigRepository this$0;

    public SeatAvailabilityContinuation(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null goes in for the value of emit, leaving this continuation as the only state handed
        // to the re-entered call.
        return this.this$0.emit(null, this);
    }
}
