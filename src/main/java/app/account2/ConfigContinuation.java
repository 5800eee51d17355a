/*
 * Carries the suspended state of ConfigRepository.emit. invokeSuspend stores the resume value in
 * result, flags label, and re-enters emit with null as the value and this object as the
 * continuation.
 */
package app.account2;

import app.ui2.ConfigRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigRepository configRepository;

    public ConfigContinuation(ConfigRepository configRepository, Continuation continuation2) {
        super(continuation2);
        this.configRepository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.configRepository.emit(null, this);
    }
}
