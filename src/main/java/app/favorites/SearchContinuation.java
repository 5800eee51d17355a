/*
 * Keeps the CommunityRepository, two String locals and the resume value so that
 * removeCommunityConnection can continue after suspending.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CommunityRepository.removeCommunityConnection: keeps its locals across a suspension and re-enters the call.
public final class SearchContinuation extends ContinuationImpl {

    public CommunityRepository repository;
    /**
     * Saved String values. Re-entry passes null for both arguments, so these fields keep them.
     */
    public String key;
    public String tag;
    public Object result;
    public int state;
    public final CommunityRepository this$0;

    public SearchContinuation(CommunityRepository communityRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the resume.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.removeCommunityConnection(null, null, this);
    }
}
