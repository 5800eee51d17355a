/*
 * Continuation for the static LocationDetailsRepository.fetchLocationDetail2, with a
 * LocationDetailStoreKey slot and an untyped input slot.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ValidateAfterLookup extends ContinuationImpl {
    /**
     * Both slots are mutable and start null, and this class does not assign them.
     */
    public LocationDetailStoreKey pendingStep;
    public Object input;
    public Object result;
    public int resumeState;
    public final LocationDetailsRepository owner;

    public ValidateAfterLookup(LocationDetailsRepository locationDetailsRepository, Continuation continuation) {
        super(continuation);
        this.owner = locationDetailsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // The method is static, so the repository from the constructor is passed first, then null
        // and this.
        return LocationDetailsRepository.fetchLocationDetail2(this.owner, null, this);
    }
}
