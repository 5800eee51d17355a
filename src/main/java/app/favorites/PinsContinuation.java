/*
 * Has the same shape as OperatingAreaContinuation and also targets ConfigRepository.loadConfig. It
 * keeps only the resume value and the resume point.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ConfigRepository.loadConfig: keeps its locals across a suspension and re-enters the call.
public final class PinsContinuation extends ContinuationImpl {

    /**
     * Resume value, possibly a failure, handed back into loadConfig.
     */
    public Object result;
    public int state;
    public final ConfigRepository this$0;

    public PinsContinuation(ConfigRepository configRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit keeps loadConfig from treating this as a new call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(null, this);
    }
}
