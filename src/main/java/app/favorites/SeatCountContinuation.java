/*
 * Keeps a repository reference and the step label across a pause in
 * FavoriteStopsRepository.getSeatCount and resumes that method.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SeatCountContinuation extends ContinuationImpl {
    public FavoriteStopsRepository L$0;
    public int label;
    public Object result;
    public final FavoriteStopsRepository this$0;

    public SeatCountContinuation(FavoriteStopsRepository favoriteStopsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = favoriteStopsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // getSeatCount takes only a continuation, so this object alone carries the resume, and its
        // return is passed back as is.
        return this.this$0.getSeatCount(this);
    }
}
