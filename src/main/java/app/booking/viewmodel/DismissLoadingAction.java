package app.booking.viewmodel;

import app.map.bridge.CoroutineScope;

import app.ui.screens.SharedUi;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that asks the view model to refresh with false, but only when refreshOnDismiss is
 * set. create() copies both fields, so each invoke runs a fresh instance with the same settings.
 */
public final class DismissLoadingAction extends SuspendLambda implements Function2 {
    public final boolean refreshOnDismiss;
    public final EventsViewModel viewModel;

    public DismissLoadingAction(boolean z, EventsViewModel eventsViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.refreshOnDismiss = z;
        this.viewModel = eventsViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissLoadingAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new DismissLoadingAction(this.refreshOnDismiss, this.viewModel, continuation2);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        // When the flag is false, the body does nothing. There is no suspension point, so it
        // completes in one call.
        if (this.refreshOnDismiss) {
            this.viewModel.refresh(false);
        }
        return Unit.INSTANCE;
    }
}
