/*
 * Continuation for ItemByIdFinder.emit, re-entered with null and itself whenever it is resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateAfterLoad extends ContinuationImpl {
    public Object result;
    public int resumeState;
    public final ItemByIdFinder owner;

    public UpdateAfterLoad(ItemByIdFinder itemByIdFinder, Continuation continuation) {
        super(continuation);
        this.owner = itemByIdFinder;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR sets the sign bit and keeps the rest, so 0 becomes Integer.MIN_VALUE.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
