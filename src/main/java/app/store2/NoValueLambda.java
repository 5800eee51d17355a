/*
 * Suspend lambda that ignores its input and yields a flow holding only the shared ErrorValue.unset
 * instance.
 */
package app.store2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import flow.FlowFactory;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.SharedUi;

public final class NoValueLambda extends SuspendLambda
implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new NoValueLambda(2, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Returns invokeSuspend's result, the flow itself, unlike the lambdas here that return
        // Unit.
        return ((NoValueLambda)this.create(object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(object);
        return FlowFactory.just(ErrorValue.unset);
    }

    /**
     * n is the lambda's arity; create always passes 2, matching the two-argument invoke.
     */
    public NoValueLambda(int n, Continuation continuation2) {
        super(n, continuation2);
    }
}
