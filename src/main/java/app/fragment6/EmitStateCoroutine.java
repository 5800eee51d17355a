package app.fragment6;

import Rk.D_2;

import app.ui.screens.SharedUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.i;

/**
 * Coroutine that pushes the fragment's upgradeUrl into the UiStateHolder state. It has no
 * suspension point, so it completes in one step.
 */
public final class EmitStateCoroutine extends i implements Function2 {

    public final UpgradeDialogFragment fragment;

    public EmitStateCoroutine(UpgradeDialogFragment upgradeDialogFragment, oj.d_2 continuation) {
        super(2, continuation);
        this.fragment = upgradeDialogFragment;
    }

    @Override
    public final oj.d_2 create(Object obj, oj.d_2 continuation) {
        // Builds a fresh instance for each start, so no run shares state with another.
        return new EmitStateCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmitStateCoroutine) create((D_2) obj, (oj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pj.a_2 coroutineSingletons = pj.a_2.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before the state is touched.
        SharedUi.throwIfFailed(obj);
        ((UiStateHolder) this.fragment.viewModel.getValue()).state.m(this.fragment.upgradeUrl);
        return Unit.INSTANCE;
    }
}
