/*
 * Keeps a repository and a String across a pause in RideSharingRepository.deleteRecurringRide and
 * calls that method again when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FavoriteStopContinuation extends ContinuationImpl {
    public RideSharingRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final RideSharingRepository this$0;

    public FavoriteStopContinuation(RideSharingRepository rideSharingRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = rideSharingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Its return is passed straight back, so COROUTINE_SUSPENDED from a further pause reaches
        // the caller unchanged.
        return this.this$0.deleteRecurringRide(null, this);
    }
}
