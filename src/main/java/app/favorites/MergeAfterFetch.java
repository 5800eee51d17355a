/*
 * Continuation for ConfigRepository.load that stores each resume value in result and then calls
 * load with null and itself.
 */
package app.favorites;

import app.ui2.ConfigRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MergeAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final ConfigRepository owner;

    public MergeAfterFetch(ConfigRepository configRepository, Continuation continuation) {
        super(continuation);
        this.owner = configRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing with 0x80000000 sets the sign, so the flagged state is negative whatever step it
        // held: 4 becomes -2147483644.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
