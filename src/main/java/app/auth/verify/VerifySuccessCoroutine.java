/*
 * Runs the success step of verification as a coroutine body: it passes the resumed value to
 * ResultFailures.throwIfFailed, then sets the view model's state to VERIFY_SUCCESS and returns
 * Unit without suspending. invoke builds a fresh copy bound to the same view model and runs it at
 * once.
 */
package app.auth.verify;

import app.delegate.VerifyStatus;

import kotlinx.coroutines.CoroutineScope;

import app.base.ResultFailures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VerifySuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VerifyViewModel presenter;

    public VerifySuccessCoroutine(VerifyViewModel verifyViewModel, Continuation completion) {
        // Arity 2 matches Function2, whose two arguments are the scope and the completion.
        super(2, completion);
        this.presenter = verifyViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VerifySuccessCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope fails here with ClassCastException.
        VerifySuccessCoroutine coroutine = (VerifySuccessCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFailures.throwIfFailed(obj);
        this.presenter.updateState(VerifyStatus.VERIFY_SUCCESS);
        return Unit.INSTANCE;
    }
}
