/*
 * Saves the CommunityRepository receiver and the resume value so that fetchCommunityIds can pick
 * up after a suspension. That method takes only a continuation.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CommunityRepository.fetchCommunityIds: keeps its locals across a suspension and re-enters the call.
public final class StationContinuation extends ContinuationImpl {

    public CommunityRepository repository;
    /**
     * Resume value handed back to fetchCommunityIds.
     */
    public Object result;
    public int state;
    public final CommunityRepository this$0;

    public StationContinuation(CommunityRepository communityRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume, so the method continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchCommunityIds(this);
    }
}
