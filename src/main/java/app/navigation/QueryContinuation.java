package app.navigation;

public final class QueryContinuation extends qj.c_2 {
    public int label;
    public Object result;
    public final MainViewModel owner;

    public QueryContinuation(MainViewModel mainViewModel, oj.d_2 continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to mark a resumption, so getPriveRexType continues from this frame
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getPriveRexType(null, this);
    }
}
