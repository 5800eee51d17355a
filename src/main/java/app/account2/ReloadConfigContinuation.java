/*
 * Holds state for a suspended ConfigRepository.emit call. invokeSuspend records the value it is
 * resumed with, ORs Integer.MIN_VALUE into label, and calls emit(null, this) on the stored
 * repository.
 */
package app.account2;

import app.ui2.ConfigRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadConfigContinuation extends ContinuationImpl {

    public Object result;

    public final ConfigRepository configRepository;

    public int label;

    public ReloadConfigContinuation(ConfigRepository configRepository, Continuation continuation2) {
        super(continuation2);
        this.configRepository = configRepository;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.configRepository.emit(null, this);
    }
}
