package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MainViewModel owner;

    public QueryContinuation(MainViewModel mainViewModel, Continuation continuation) {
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
