package app.favorites;

// Continuation for CommunityRepository.fetchPointsTransactions: keeps its locals across a suspension and re-enters the call.
public final class ServiceContinuation extends qj.c_2 {

    public CommunityRepository repository;
    public String key;
    public Object result;
    public int state;
    /**
     * pageSize and pageIndex hold the paging position across the suspension, because
     * fetchPointsTransactions is re-entered with null, 0 and 0 instead.
     */
    public int pageSize;
    public int pageIndex;
    public final CommunityRepository this$0;

    public ServiceContinuation(CommunityRepository communityRepository, oj.d_2 continuation2) {
        super(continuation2);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchPointsTransactions(null, 0, 0, this);
    }
}
