/*
 * Continuation for ConfigRepository.load: resumption saves the incoming value, marks resumeState
 * and calls load again with null and this.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReconcileAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final ConfigRepository owner;

    public ReconcileAfterFetch(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit 31 is the mark; with 3 stored, the state becomes -2147483645, and a second OR leaves
        // it unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
