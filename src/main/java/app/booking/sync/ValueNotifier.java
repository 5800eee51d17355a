/*
 * Passes a ResultOrError's value to a callback function only when it is not an error and its
 * result is non-null; otherwise does nothing. create copies both captured values into a fresh
 * instance, and invoke runs it straight through.
 */
package app.booking.sync;

import app.ui.model.ResultOrError;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValueNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 action;
    public final ResultOrError callback;

    public ValueNotifier(ResultOrError resultOrError, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = resultOrError;
        this.action = function1;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueNotifier(this.callback, this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        ValueNotifier valueNotifier = (ValueNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        valueNotifier.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine resumed with before looking at the result.
        ResultKt.throwOnFailure(obj);
        ResultOrError resultOrError = this.callback;
        // For example, an error result or a success holding null skips the call; the parameter obj
        // is reused to hold the result.
        if (!resultOrError.isError() && (obj = resultOrError.getResult()) != null) {
            this.action.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
