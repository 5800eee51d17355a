/*
 * Coroutine block that refreshes map options. When run, it starts a LoadMapOptionsTask in the
 * owner view model's scope and returns at once, without waiting for the load. invoke creates a
 * fresh instance through create and runs the body a single time, so each invocation starts one
 * load task.
 */
package app.map4;

import app.base.ResultFailures;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose scope hosts the task and which the task loads options into.
     */
    public final MapOptionsViewModel owner;

    public RefreshContinuation(MapOptionsViewModel mapOptionsViewModel,Continuation continuation2)
    {
        super(2,continuation2);
        this.owner=mapOptionsViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj,Continuation continuation2)
    {
        // A new instance is bound to the caller's continuation, so separate runs do not share
        // state.
        return new RefreshContinuation(this.owner,continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope,Object obj)
    {
        RefreshContinuation refreshContinuation=(RefreshContinuation)create((CoroutineScope)scope,(Continuation)obj);

        Unit unit=Unit.INSTANCE;

        refreshContinuation.invokeSuspend(unit);

        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj)
    {
        // Checked first, so a failed resume starts no task.
        ResultFailures.throwIfFailed(obj);

        MapOptionsViewModel mapOptionsViewModel=this.owner;

        // Throws NullPointerException here if owner is null, before anything is launched.
        mapOptionsViewModel.getClass();

        // The task lives in the view model scope, so it outlives this coroutine and is cancelled
        // only with the view model. The context and start are the defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(mapOptionsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadMapOptionsTask(mapOptionsViewModel).run(continuation));

        // Returns before the task finishes; any result of the load is not observed here.
        return Unit.INSTANCE;
    }

}
