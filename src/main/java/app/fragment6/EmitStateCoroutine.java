/*
 * Coroutine body that copies the fragment's upgrade URL into the state flow of the fragment's
 * UiStateHolder view model. create makes a fresh instance bound to the same fragment, and invoke
 * runs that copy's invokeSuspend straight away. There are no suspension points, so it finishes in
 * one step and returns Unit.
 */
package app.fragment6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmitStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UpgradeDialogFragment fragment;

    public EmitStateCoroutine(UpgradeDialogFragment upgradeDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = upgradeDialogFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitStateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation gets its own instance with its own continuation, so concurrent launches
        // do not share state.
        return ((EmitStateCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before any state is
        // written.
        ResultKt.throwOnFailure(obj);
        ((UiStateHolder) this.fragment.getViewModel().getValue()).state.setValue(this.fragment.getUpgradeUrl());
        return Unit.INSTANCE;
    }
}
