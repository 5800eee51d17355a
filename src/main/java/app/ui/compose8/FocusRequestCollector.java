/*
 * A coroutine body that moves focus on a FocusManager once. It does so only when requestFocus is
 * false and the shared visible flag of a RideTransitionState reads true. invoke builds a fresh
 * copy through create and runs it straight away. The body has no suspension point, so it completes
 * in one pass and returns Unit.
 */
package app.ui.compose8;

import app.coroutine.RideTransitionState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusManager;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequestCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusManager $focusRequester;
    public final boolean $requestFocus;
    public final RideTransitionState $visibleFlag;

    public FocusRequestCollector(boolean requestFocus, RideTransitionState visibleFlag, FocusManager focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$requestFocus = requestFocus;
        this.$visibleFlag = visibleFlag;
        this.$focusRequester = focusRequester;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        FocusRequestCollector focusRequestCollector = new FocusRequestCollector(this.$requestFocus, this.$visibleFlag, this.$focusRequester, continuation);
        return focusRequestCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made on each invoke with the same captured flag, state and focus
        // manager, plus the given continuation.
        FocusRequestCollector focusRequestCollector = (FocusRequestCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        focusRequestCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        // visible must hold a non-null Boolean; the cast and unboxing fail otherwise. If
        // requestFocus is true, nothing happens, whatever the flag says.
        if (!this.$requestFocus && ((Boolean) this.$visibleFlag.visible.getValue()).booleanValue()) {
            ((androidx.compose.ui.focus.FocusOwnerImpl) this.$focusRequester).moveFocus(1);
        }
        return Unit.INSTANCE;
    }
}
