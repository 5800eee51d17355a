/*
 * Suspend lambda run by the registration screen's launched effect. create makes a fresh copy bound
 * to the same view model and email, and invoke builds one and runs its body at once. The body
 * passes the incoming result to ResultFailures.throwIfFailed, then launches RegisterProviderLoader
 * in the view model's scope and returns Unit without waiting. Because the loader runs in that
 * scope, cancelling this effect does not cancel a loader already started.
 */
package app.auth.flow;

import kotlin.coroutines.EmptyCoroutineContext;
import app.base.ResultFailures;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubmitRegistrationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthViewModel viewModel;
    public final String email;

    public SubmitRegistrationAction(final AuthViewModel viewModel, final String email, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.email = email;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only viewModel and email are carried over.
        return (Continuation)(new SubmitRegistrationAction(this.viewModel, this.email, completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SubmitRegistrationAction action = (SubmitRegistrationAction) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultFailures.throwIfFailed($result);
        AuthViewModel model = this.viewModel;
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterProviderLoader(model, this.email, null));
        return Unit.INSTANCE;
    }
}
