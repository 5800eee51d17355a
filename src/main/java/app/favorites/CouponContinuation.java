/*
 * Carries a String and the step label across a pause in
 * FavoriteStopsRepository.findFavoriteByLocationId, then calls it again on resume.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CouponContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public CouponContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the id, so this continuation is the only state the call
        // receives.
        return this.this$0.findFavoriteByLocationId(null, this);
    }
}
