/*
 * Holds a String and the step label while FavoriteLocationRepository.containsFavoriteLocation is
 * paused, then re-enters that method.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TripHistoryContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    public TripHistoryContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null; the return of the call, possibly COROUTINE_SUSPENDED again, is
        // handed back unchanged.
        return this.this$0.containsFavoriteLocation(null, this);
    }
}
