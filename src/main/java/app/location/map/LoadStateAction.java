/*
 * Effect body that keeps the show-sheet state in step with the bottom sheet by storing the
 * opposite of the sheet's expanded flag. ScreenContent runs it in a LaunchedEffect keyed on the
 * sheet's current value, so every change of that value runs it again. invoke makes a fresh copy
 * for the given continuation and runs it at once with Unit. It never suspends.
 */
package app.location.map;

import androidx.compose.runtime.MutableState;

import androidx.compose.animation.EnterTransition;

import app.ui2.ScaffoldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $showSheet$delegate;
    public final ScaffoldState $this_LoadState;

    public LoadStateAction(ScaffoldState scaffoldState, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.$this_LoadState = scaffoldState;
        this.$showSheet$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadStateAction(this.$this_LoadState, this.$showSheet$delegate, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; the work depends on the captured scaffold and
        // state.
        return ((LoadStateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the state is touched.
        ResultKt.throwOnFailure(obj);
        // Example: an expanded sheet gives false, so the sheet counts as not showing; a collapsed
        // one gives true.
        Boolean valueOf2 = !this.$this_LoadState.bottomSheetState.isExpanded();
        EnterTransition animationState = ScreenContent.animationState;
        MutableState mutableState = this.$showSheet$delegate;
        mutableState.setValue(valueOf2);
        return Unit.INSTANCE;
    }
}
