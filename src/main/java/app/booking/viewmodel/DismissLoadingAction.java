/*
 * Coroutine body that runs once per launch and, if its captured flag is set, asks the events view
 * model to refresh with false. Each create call makes a fresh copy that holds the same flag and
 * view model. invoke then runs that copy at once with Unit as its resume value, and the body
 * finishes without suspending.
 */
package app.booking.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DismissLoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean refreshOnDismiss;
    public final EventsViewModel viewModel;

    public DismissLoadingAction(boolean z, EventsViewModel eventsViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.refreshOnDismiss = z;
        this.viewModel = eventsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance tied to the given continuation and starts it straight away, so
        // this template object is never run itself.
        return ((DismissLoadingAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies both captured fields, so every launch runs on its own instance with the same
        // settings.
        return new DismissLoadingAction(this.refreshOnDismiss, this.viewModel, continuation2);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any refresh can happen.
        ResultKt.throwOnFailure(result);
        if (this.refreshOnDismiss) {
            this.viewModel.refresh(false);
        }
        return Unit.INSTANCE;
    }
}
