/*
 * Lets RideSharingRepository.fetchRideSharingIds continue after suspending by storing the
 * repository and the resume value. The method is static and takes its repository explicitly.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for RideSharingRepository.fetchRideSharingIds: keeps its locals across a suspension and re-enters the call.
public final class ModelContinuation extends ContinuationImpl {

    /**
     * Receiver saved across the suspension.
     */
    public RideSharingRepository repository;
    public Object result;
    public int state;
    public final RideSharingRepository this$0;

    public ModelContinuation(RideSharingRepository rideSharingRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = rideSharingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Flags the resume in the sign bit, then calls the static method with the captured
        // repository and this continuation.
        return RideSharingRepository.fetchRideSharingIds(this.this$0, this);
    }
}
