/*
 * A coroutine body that stores, in a MutableState, the negation of a boolean read from a
 * bottom-sheet scaffold state. invoke builds a fresh copy through create and runs that copy with
 * Unit. invokeSuspend finishes in one pass without suspending.
 */
package app.ridesharing2;

import androidx.compose.runtime.MutableState;
import app.ui.screens.SharedUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NegatedFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.material.BottomSheetScaffoldState $sheetState;
    public final MutableState $sheetVisible$delegate;

    public NegatedFlagCollector(androidx.compose.material.BottomSheetScaffoldState scaffoldState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$sheetState = scaffoldState;
        this.$sheetVisible$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NegatedFlagCollector(this.$sheetState, this.$sheetVisible$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NegatedFlagCollector) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs on the resume value before anything is written.
        SharedUi.throwIfFailed(obj);
        boolean value = !this.$sheetState.b.e();
        androidx.compose.animation.EnterTransition slideIn = ActionSheetHost.slideInSpec;
        Boolean visible = value;
        // Stored boxed as a Boolean, true when the call on $sheetState returned false.
        this.$sheetVisible$delegate.setValue(visible);
        return Unit.INSTANCE;
    }
}
