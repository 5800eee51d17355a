/*
 * Saves the CommunityRepository receiver and the last resume value so that fetchCommunities can
 * continue where it suspended.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CommunityRepository.fetchCommunities: keeps its locals across a suspension and re-enters the call.
public final class FeatureContinuation extends ContinuationImpl {

    public CommunityRepository repository;
    public Object result;
    /**
     * Resume point of fetchCommunities. The sign bit set below flags a resumed call.
     */
    public int state;
    public final CommunityRepository this$0;

    public FeatureContinuation(CommunityRepository communityRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Passes itself back so the method reads its saved state instead of starting anew.
        return this.this$0.fetchCommunities(this);
    }
}
