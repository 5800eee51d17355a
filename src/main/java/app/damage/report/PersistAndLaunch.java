/*
 * Coroutine body that records a booking on the view model and starts a fetch. It stores label as
 * bookingId and description as tspId, then launches FetchTorreTixContinuation with the label in
 * the view model's scope. It never suspends itself and returns Unit at once. create copies the
 * captured values onto a new continuation, and invoke runs that copy's body directly.
 */
package app.damage.report;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.screens.SharedUi;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PersistAndLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String label;
    public final String description;
    public final TorreTixViewModel target;

    public PersistAndLaunch(TorreTixViewModel target, String label, String description, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.label = label;
        this.description = description;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        String uri = this.label;
        // Fields are set before the launch so they are already in place when the launched
        // coroutine starts.
        target.bookingId = uri;
        target.tspId = description;
        String desc = uri;
        // viewModelScope ties the fetch to the view model's lifetime, so it outlives this lambda
        // and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchTorreTixContinuation(target, desc, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation)(new PersistAndLaunch(this.target, this.label, this.description, continuation));
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each call builds a fresh instance, so runs do not share state; the body's own return
        // value is dropped and Unit is returned.
        PersistAndLaunch lambda = (PersistAndLaunch)this.create((CoroutineScope)o, (Continuation)o1);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
