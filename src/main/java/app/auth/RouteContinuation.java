/*
 * Suspend state frame for AuthViewModel.awaitAuthenticated, keeping the view model in L$0 with the
 * last result and label. On resume it sets the label's sign bit and re-enters that function with
 * itself.
 */
package app.auth;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {
    public AuthViewModel L$0;
    public Object result;
    public int label;
    public final AuthViewModel this$0;

    public RouteContinuation(AuthViewModel authViewModel, Continuation continuation2) {
        super(continuation2);
        this.this$0 = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.awaitAuthenticated(this.this$0, this);
    }
}
