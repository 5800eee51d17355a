/*
 * Works out how far a bottom sheet's current offset sits from a fixed target offset and passes
 * that distance to a callback, as a coroutine body that finishes without suspending.
 */
package app.ui2;

import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OffsetDeltaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float offset;
    public final ScaffoldState state;
    public final Function1 onValue;
    public OffsetDeltaLambda(float f, ScaffoldState scaffoldState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.offset = f;
        this.state = scaffoldState;
        this.onValue = function1;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OffsetDeltaLambda(this.offset, this.state, this.onValue, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OffsetDeltaLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        // The result is target minus current: with an offset of 300 and a sheet offset of 120 the
        // callback gets 180, and the value turns negative once the sheet is past the target.
        float offset = this.offset - ((Number) state.bottomSheetState.offsetState.getValue()).floatValue();
        Float value = new Float(offset);
        onValue.invoke(value);
        return Unit.INSTANCE;
    }
}
