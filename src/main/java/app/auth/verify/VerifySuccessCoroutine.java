package app.auth.verify;

import app.delegate.VerifyStatus;

import Rk.D_2;

import app.ui.screens.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oj.d_2;

/**
 * Coroutine body that marks verification as succeeded on the presenter; it never suspends, so it
 * finishes on the first call.
 */
public final class VerifySuccessCoroutine extends qj.i implements Function2 {
    public final VerifyViewModel presenter;

    public VerifySuccessCoroutine(VerifyViewModel verifyViewModel, d_2 completion) {
        super(2, completion);
        this.presenter = verifyViewModel;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new VerifySuccessCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance sharing the presenter, runs it to completion and
        // always returns Unit.
        VerifySuccessCoroutine coroutine = (VerifySuccessCoroutine) create((D_2) p1, (d_2) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pj.a_2 coroutineSingletons = pj.a_2.COROUTINE_SUSPENDED;
        o_2.T(obj);
        this.presenter.updateState(VerifyStatus.VERIFY_SUCCESS);
        return Unit.INSTANCE;
    }
}
