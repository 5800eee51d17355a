/*
 * Stores just the resume value and the state for ConfigRepository.loadConfig, and re-enters that
 * method with itself when the awaited work completes.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for ConfigRepository.loadConfig: keeps its locals across a suspension and re-enters the call.
public final class OperatingAreaContinuation extends ContinuationImpl {

    /**
     * Result of the awaited call, stored before re-entry so that loadConfig can read it.
     */
    public Object result;
    public int state;
    public final ConfigRepository this$0;

    public OperatingAreaContinuation(ConfigRepository configRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadConfig this is a resume.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(null, this);
    }
}
