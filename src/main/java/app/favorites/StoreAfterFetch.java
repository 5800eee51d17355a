/*
 * Continuation for ConfigRepository.load; on resume it saves result, marks resumeState and calls
 * load with null and itself.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StoreAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final ConfigRepository owner;

    public StoreAfterFetch(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE turns 2 into -2147483646, and values that are already flagged
        // stay the same.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
