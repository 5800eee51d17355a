/*
 * Re-enters FavoriteStopsRepository.getFavoriteStops after it suspends, storing only the step
 * label and the delivered result besides its owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RouteOptionsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public RouteOptionsContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getFavoriteStops takes only the continuation, so passing this object is enough to resume
        // it.
        return this.this$0.getFavoriteStops(this);
    }
}
