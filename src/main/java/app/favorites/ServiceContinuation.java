/*
 * Same layout as RegionContinuation, but it serves CommunityRepository.fetchPointsTransactions.
 * The repository, a key, two ints and the resume value persist across a suspension.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CommunityRepository.fetchPointsTransactions: keeps its locals across a suspension and re-enters the call.
public final class ServiceContinuation extends ContinuationImpl {

    public CommunityRepository repository;
    public String key;
    public Object result;
    public int state;
    /**
     * Int locals saved with the key, since re-entry passes 0 for both.
     */
    public int pageSize;
    public int pageIndex;
    public final CommunityRepository this$0;

    public ServiceContinuation(CommunityRepository communityRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchPointsTransactions it is resuming.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchPointsTransactions(null, 0, 0, this);
    }
}
