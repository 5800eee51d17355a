/*
 * Resumes FavoriteLocationRepository.fetchFavoriteLocations2 after a pause, keeping one repository
 * reference alongside the step label and the delivered result.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelRideContinuation extends ContinuationImpl {
    public FavoriteLocationRepository L$0;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    public CancelRideContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value or failure handed in by the coroutine runtime is stored before re-entry, so it
        // is on this object when the method runs again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFavoriteLocations2(this);
    }
}
