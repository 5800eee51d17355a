/*
 * A coroutine body that calls refresh on a Refreshable unless skipRefresh is true. invoke makes a
 * fresh copy through create with the captured flag and target, then runs its body at once. The
 * body never suspends, so each launch finishes in one step and returns Unit.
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

public final class ConditionalRefreshCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $skipRefresh;
    public final Refreshable $refreshable;

    public ConditionalRefreshCollector(boolean skipRefresh, Refreshable refreshable, Continuation continuation) {
        super(2, continuation);
        this.$skipRefresh = skipRefresh;
        this.$refreshable = refreshable;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ConditionalRefreshCollector(this.$skipRefresh, this.$refreshable, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create is called on each invoke, so every run gets a new instance holding the same
        // captured values and the given continuation.
        ConditionalRefreshCollector conditionalRefreshCollector = (ConditionalRefreshCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        conditionalRefreshCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked before any work, so a failure passed in is raised ahead
        // of the refresh.
        SharedUi.throwIfFailed(result);
        // When skipRefresh is true, the body only returns Unit. Otherwise, refresh runs exactly
        // once per launch.
        if (!this.$skipRefresh) {
            this.$refreshable.refresh();
        }
        return Unit.INSTANCE;
    }
}
