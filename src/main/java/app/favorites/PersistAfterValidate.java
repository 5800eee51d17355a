/*
 * Continuation for LocationDetailsRepository.getCachedLocationDetail, with an extra
 * LocationDetailsRepository slot.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PersistAfterValidate extends ContinuationImpl {
    /**
     * pendingStep starts null and is not assigned here; resume always uses the final owner.
     */
    public LocationDetailsRepository pendingStep;
    public Object result;
    public int resumeState;
    public final LocationDetailsRepository owner;

    public PersistAfterValidate(LocationDetailsRepository locationDetailsRepository, Continuation continuation) {
        super(continuation);
        this.owner = locationDetailsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // getCachedLocationDetail is called with five nulls and this object after the flag is set.
        return this.owner.getCachedLocationDetail(null, null, null, null, null, this);
    }
}
