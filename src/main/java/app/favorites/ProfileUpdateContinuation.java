/*
 * Resumes FavoriteLocationRepository.getFavoriteLocationById after a pause, holding one String
 * plus the label and result.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProfileUpdateContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    /**
     * The caller's continuation goes to the superclass, so the final result flows back to it when
     * this chain of steps completes.
     */
    public ProfileUpdateContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFavoriteLocationById(null, this);
    }
}
