/*
 * Tracks a pause in FavoriteStopsRepository.hasFavorite with only a label and a result besides its
 * owner, and calls hasFavorite again when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DriverRatingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public DriverRatingContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step number in the low bits; label 2, for example, becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasFavorite(null, this);
    }
}
