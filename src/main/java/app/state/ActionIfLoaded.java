/*
 * Coroutine body that runs a voucher navigation action only while the observed voucher state is
 * idle. The state is read when the body runs, not when the coroutine is created, so a change
 * before then is respected. create rebuilds the lambda with the same action and state for a new
 * continuation, and invoke runs that copy at once, returning Unit.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.base.ResultFailures;
import app.voucher.VoucherNavAction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionIfLoaded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onAction;
    public final State state;

    public ActionIfLoaded(VoucherNavAction onAction, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultFailures.throwIfFailed($result);

        // A null value passes the cast but fails instanceof, so no action runs; any state other
        // than StateIdle, StateReady included, is also ignored.
        if (((app.state.State)state.getValue()) instanceof StateIdle) {
            onAction.invoke();
        }

        return Unit.INSTANCE;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The casts restore the constructor's parameter types, which are kept here only as their
        // wider interfaces.
        return new ActionIfLoaded((VoucherNavAction) onAction, (MutableState) state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActionIfLoaded lambda = (ActionIfLoaded)create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        lambda.invokeSuspend(result);
        return result;
    }
}
