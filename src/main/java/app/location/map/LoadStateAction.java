package app.location.map;

import B0.l0_2;

import W.K_2;

import app.ui2.ScaffoldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Effect body that sets showSheet to the inverse of whether the bottom sheet is expanded.
 */
public final class LoadStateAction extends qj.i implements Function2 {
    public final l0_2 $showSheet$delegate;
    public final ScaffoldState $this_LoadState;

    public LoadStateAction(ScaffoldState scaffoldState, l0_2 mutableState, oj.d_2 continuation2) {
        super(2, continuation2);
        this.$this_LoadState = scaffoldState;
        this.$showSheet$delegate = mutableState;
    }

    @Override
    public final oj.d_2 create(Object obj, oj.d_2 continuation2) {
        return new LoadStateAction(this.$this_LoadState, this.$showSheet$delegate, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStateAction) create((Rk.D_2) obj, (oj.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        pj.a_2 coroutineSingletons = pj.a_2.COROUTINE_SUSPENDED;
        d.o_2.T(obj);
        // An expanded sheet gives false and any other sheet value gives true; the value is read
        // once for each run.
        Boolean valueOf2 = !this.$this_LoadState.bottomSheetState.isExpanded();
        K_2 animationState = ScreenContent.animationState;
        l0_2 mutableState = this.$showSheet$delegate;
        mutableState.setValue(valueOf2);
        return Unit.INSTANCE;
    }
}
