/*
 * Keeps an int, a repository, an Object and a String across a pause in
 * FavoriteStopsRepository.removeFavoriteStop, then calls that method again.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StopSearchContinuation extends ContinuationImpl {
    public int I$0;
    public FavoriteStopsRepository L$0;
    public Object L$1;
    public String L$2;
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public StopSearchContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, so removeFavoriteStop receives its state solely
        // through this continuation.
        return this.this$0.removeFavoriteStop(null, this);
    }
}
