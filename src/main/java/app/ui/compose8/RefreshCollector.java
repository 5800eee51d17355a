/*
 * A coroutine body that calls refresh on its Refreshable each time it is launched. invoke creates
 * a fresh copy through create and runs it straight away. Because the body never suspends, the call
 * ends with refresh done and Unit returned.
 */
package app.ui.compose8;

import kotlinx.coroutines.CoroutineScope;
import app.ui.input.Refreshable;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Refreshable $refreshable;

    public RefreshCollector(Refreshable refreshable, Continuation continuation) {
        super(2, continuation);
        this.$refreshable = refreshable;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshCollector(this.$refreshable, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create is used on every invoke, so the same Refreshable is reused while each run gets a
        // new instance and continuation.
        RefreshCollector refreshCollector = (RefreshCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is raised here, before refresh is reached.
        SharedUi.throwIfFailed(result);
        // refresh runs unconditionally. Unlike ConditionalRefreshCollector, there is no flag to
        // skip it.
        this.$refreshable.refresh();
        return Unit.INSTANCE;
    }
}
