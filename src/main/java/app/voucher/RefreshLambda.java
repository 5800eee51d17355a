/*
 * Coroutine body that starts a billing-account load for VouchersViewModel in the ViewModel's own
 * scope and returns at once without waiting for it. invoke makes a fresh copy for the given
 * continuation and runs its body directly, and the body has no suspension point.
 */
package app.voucher;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VouchersViewModel owner;

    public RefreshLambda(VouchersViewModel vouchersViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = vouchersViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only cast; the launch below uses the ViewModel's scope, not this
        // one.
        RefreshLambda lambda = (RefreshLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(object);
        VouchersViewModel viewModel = this.owner;
        // Dereferences viewModel, so a null owner fails here with NullPointerException before
        // anything launches.
        viewModel.getClass();
        // Launching in viewModelScope ties the load to the ViewModel, so clearing the ViewModel
        // cancels it; CoroutineStart.DEFAULT schedules it right away, and false is handed to
        // LoadBillingAccountCoroutine unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadBillingAccountCoroutine(viewModel, false, null));
        return Unit.INSTANCE;
    }
}
