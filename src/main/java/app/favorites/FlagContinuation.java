package app.favorites;

// Continuation for TspRepository.fetchTspList: keeps its locals across a suspension and re-enters the call.
public final class FlagContinuation extends qj.c_2 {

    public TspRepository repository;
    /**
     * flag keeps the boolean input across the suspension, because fetchTspList is re-entered with
     * false whatever the first call passed.
     */
    public boolean flag;
    public Object result;
    public int state;
    public final TspRepository this$0;

    public FlagContinuation(TspRepository tspRepository, oj.d_2 continuation2) {
        super(continuation2);
        this.this$0 = tspRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchTspList(false, this);
    }
}
