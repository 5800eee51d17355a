/*
 * Keeps the repository, a String key, two int paging values and the resume value for fetchCoupons
 * across a suspension.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for CommunityRepository.fetchCoupons: keeps its locals across a suspension and re-enters the call.
public final class RegionContinuation extends ContinuationImpl {

    public CommunityRepository repository;
    public String key;
    public Object result;
    public int state;
    /**
     * Saved int values, kept here because re-entry passes zeros.
     */
    public int pageSize;
    public int pageIndex;
    public final CommunityRepository this$0;

    public RegionContinuation(CommunityRepository communityRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the resume for fetchCoupons.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchCoupons(null, 0, 0, this);
    }
}
