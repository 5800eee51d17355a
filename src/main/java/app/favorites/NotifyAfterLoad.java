/*
 * Continuation for TspRepository.getVisibleTsps, re-entered with null and itself when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NotifyAfterLoad extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final TspRepository owner;

    public NotifyAfterLoad(TspRepository tspRepository, Continuation continuation) {
        super(continuation);
        this.owner = tspRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag is set before the call; a state of 1 is -2147483647 by the time getVisibleTsps
        // receives this.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.getVisibleTsps(null, this);
    }
}
