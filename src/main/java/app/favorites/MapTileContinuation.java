/*
 * Re-enters CommunityRepository.isBlocked after a pause, keeping a label and the result handed
 * back.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MapTileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CommunityRepository this$0;

    public MapTileContinuation(CommunityRepository communityRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry; whatever isBlocked returns goes to the caller as is.
        return this.this$0.isBlocked(null, this);
    }
}
