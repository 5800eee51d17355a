/*
 * A coroutine body that sets the visible flag of a RideTransitionState to true when the current
 * view state is an EnterPasswordState. invoke makes a fresh copy through create and runs it
 * immediately. The body never suspends. If the same RideTransitionState is given to
 * FocusRequestCollector, that collector reads this flag before moving focus.
 */
package app.ui.compose8;

import app.coroutine.RideTransitionState;
import kotlinx.coroutines.CoroutineScope;
import app.state3.EnterPasswordState;
import app.state3.ViewState;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewState $focusState;
    public final RideTransitionState $visibleFlag;

    public ShowFlagCollector(ViewState focusState, RideTransitionState visibleFlag, Continuation continuation) {
        super(2, continuation);
        this.$focusState = focusState;
        this.$visibleFlag = visibleFlag;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFlagCollector(this.$focusState, this.$visibleFlag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new instance holding the same view state and flag, with the given
        // continuation.
        ShowFlagCollector showFlagCollector = (ShowFlagCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showFlagCollector.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        // Only an EnterPasswordState sets the flag. Any other state, including null, leaves it as
        // it was, and this body never sets it back to false.
        if (this.$focusState instanceof EnterPasswordState) {
            this.$visibleFlag.visible.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
