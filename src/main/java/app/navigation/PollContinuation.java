package app.navigation;

public final class PollContinuation extends qj.c_2 {
    public MainViewModel previousOwner;
    public Object result;
    public int label;
    public final MainViewModel owner;

    public PollContinuation(MainViewModel mainViewModel, oj.d_2 continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to mark a resumption, so runPostAuthenticationTasks continues from this
        // frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.runPostAuthenticationTasks(this.owner, this);
    }
}
