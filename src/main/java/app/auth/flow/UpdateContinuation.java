/*
 * Saved frame of a suspended AuthViewModel.registerUser call, holding its resume label, last
 * result, and the view model and RegistrationState kept across a suspension; invokeSuspend stores
 * the result, flags label and re-enters registerUser with the owner, a null argument and itself.
 */
package app.auth.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AuthViewModel owner;

    public AuthViewModel viewModel;
    public RegistrationState state;

    public UpdateContinuation(final AuthViewModel owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.registerUser(this.owner, null, this);
    }
}
