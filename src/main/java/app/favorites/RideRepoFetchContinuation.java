/*
 * Carries a repository and an Object across a pause in
 * FavoriteLocationRepository.updateFavoriteLocation and re-enters it when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RideRepoFetchContinuation extends ContinuationImpl {
    public FavoriteLocationRepository L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    public RideRepoFetchContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both parameters are null, so this object, holding the stored result and the flagged
        // label, is the only state passed in.
        return this.this$0.updateFavoriteLocation(null, null, this);
    }
}
