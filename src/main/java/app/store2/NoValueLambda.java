package app.store2;

import continuation.Continuation2;
import coroutines.SuspendLambda;
import flow.FlowFactory;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.screens.SharedUi;

public final class NoValueLambda extends SuspendLambda
implements Function2 {
    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        // The argument is ignored; every copy is stateless and built with arity 2.
        return new NoValueLambda(2, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((NoValueLambda)this.create(object, (Continuation2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(object);
        // Always yields a flow of the shared unset ErrorValue; nothing here suspends.
        return FlowFactory.just(ErrorValue.unset);
    }

    public NoValueLambda(int n, Continuation2 continuation2) {
        super(n, continuation2);
    }
}
