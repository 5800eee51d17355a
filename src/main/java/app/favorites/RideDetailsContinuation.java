/*
 * Keeps a repository, an Object, a String and a boolean across a pause in
 * FavoriteLocationRepository.deleteFavoriteLocation, then re-enters that method.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RideDetailsContinuation extends ContinuationImpl {
    public FavoriteLocationRepository L$0;
    public Object L$1;
    public String L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    public RideDetailsContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // deleteFavoriteLocation gets null for its argument; its return, possibly
        // COROUTINE_SUSPENDED again, is passed up unchanged.
        return this.this$0.deleteFavoriteLocation(null, this);
    }
}
