/*
 * Continuation tied to MappingCollector.emit, which it re-enters with a null value and itself once
 * resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfirmAfterFetch extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final MappingCollector owner;

    public ConfirmAfterFetch(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A step number stored in the low bits, for example 1, comes back as -2147483647 with the
        // flag set.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
