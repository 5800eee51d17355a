/*
 * Holds the paused state of FavoriteLocationRepository.addFavoriteLocation, a repository, an
 * Object and a FavoriteLocationUpdate, and re-enters that method on resume.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.FavoriteLocationUpdate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FavoriteLocationUpdateContinuation extends ContinuationImpl {
    public FavoriteLocationRepository L$0;
    public Object L$1;
    public FavoriteLocationUpdate L$2;
    public int label;
    public Object result;
    public final FavoriteLocationRepository this$0;

    public FavoriteLocationUpdateContinuation(FavoriteLocationRepository favoriteLocationRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three parameters receive null, so this continuation is the sole state carried into
        // the re-entered call.
        return this.this$0.addFavoriteLocation(null, null, null, this);
    }
}
