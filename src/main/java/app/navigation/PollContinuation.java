/*
 * Holds the suspended state of MainViewModel.runPostAuthenticationTasks between resumptions,
 * keeping the resume value and the step label.
 */
package app.navigation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public MainViewModel previousOwner;
    public Object result;
    public int label;
    public final MainViewModel owner;

    public PollContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells runPostAuthenticationTasks that this frame is being resumed, so it
        // continues at the stored step rather than starting anew.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.runPostAuthenticationTasks(this.owner, this);
    }
}
