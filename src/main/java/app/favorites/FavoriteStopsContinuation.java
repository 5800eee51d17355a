/*
 * Stores the paused state of FavoriteStopsRepository.refreshFavorites, including a repository and
 * a FavoriteStopsAndPoisResult, and resumes that method.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.FavoriteStopsAndPoisResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FavoriteStopsContinuation extends ContinuationImpl {
    public FavoriteStopsRepository L$0;
    public FavoriteStopsAndPoisResult L$1;
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public FavoriteStopsContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // refreshFavorites takes no value argument, so it is re-entered with this continuation
        // alone, and the top bit of label marks the call as a resume.
        return this.this$0.refreshFavorites(this);
    }
}
