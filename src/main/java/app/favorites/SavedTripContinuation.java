/*
 * Stores a repository and two Strings while FavoriteStopsRepository.saveFavoriteStop is paused,
 * then calls that method again to continue.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SavedTripContinuation extends ContinuationImpl {
    public FavoriteStopsRepository L$0;
    public String L$1;
    public String L$2;
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public SavedTripContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step: label 2 becomes -2147483646, and the set top bit marks the call
        // as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFavoriteStop(null, null, this);
    }
}
