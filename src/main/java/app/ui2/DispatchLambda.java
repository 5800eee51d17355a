/*
 * Turns a three-argument call (scope, number, continuation) into a coroutine launch against a
 * stored target, without waiting for it. invoke builds a fresh instance with the same kind and
 * target, copies the scope and value into it, and runs its invokeSuspend at once. That method
 * launches a child coroutine and returns Unit straight away. Kind 0 treats the target as a
 * BookingState2 and launches a TokenExpiryContinuation; every other kind treats it as a
 * SheetStateHolder and launches a ControllerAction.
 */
package app.ui2;

import app.compose.content2.ControllerAction;
import app.compose.content2.SheetStateHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.screens.SharedUi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.TripleArgFunction;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchLambda extends SuspendLambda implements TripleArgFunction {
    public CoroutineScope scope;
    public float value;
    public final int kind;
    public final Object target;
    public DispatchLambda(Object owner, Continuation completion, int kind) {
        // Arity 3 matches the three parameters that invoke receives.
        super(3, completion);
        this.kind = kind;
        this.target = owner;
    }
    @Override
    public final Object invoke(Object scope, Object value, Object continuation) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Any Number is accepted and narrowed to float, so an Integer 2 becomes 2.0f; a null value
        // throws here.
        float floatValue = ((Number) value).floatValue();
        Continuation continuation2 = (Continuation) continuation;
        switch (kind) {
            case 0: 
                DispatchLambda dispatchLambda = new DispatchLambda((BookingState2) this.target, continuation2, 0);
                dispatchLambda.scope = coroutineScope;
                dispatchLambda.value = floatValue;
                Unit unit = Unit.INSTANCE;
                dispatchLambda.invokeSuspend(unit);
                return unit;
            default: 
                // Reached for every kind other than 0, so the target must then be a
                // SheetStateHolder or this cast throws ClassCastException.
                DispatchLambda dispatchLambda2 = new DispatchLambda((SheetStateHolder) this.target, continuation2, 1);
                dispatchLambda2.scope = coroutineScope;
                dispatchLambda2.value = floatValue;
                Unit unit2 = Unit.INSTANCE;
                dispatchLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: 
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedUi.throwIfFailed(obj);
                CoroutineScope coroutineScope = this.scope;
                float value = this.value;
                // The launched coroutine runs in the given scope under its own lifecycle; this
                // method returns Unit before that work has finished.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenExpiryContinuation(value, (BookingState2) target, null));
                return unit;
            default: 
                CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                SharedUi.throwIfFailed(obj);
                CoroutineScope scope = this.scope;
                float value2 = this.value;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerAction((SheetStateHolder) target, value2, null));
                return unit;
        }
    }
}
