package app.booking9;

import app.ui.screens.SharedUi;
import continuation.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetLambda extends SuspendLambda implements Function2 {
    public ResetLambda(int initialValue, Continuation completion) {
        super(initialValue, completion);
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetLambda(2, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ResetLambda) this.create((String) p1, (Continuation) p2)).invokeSuspend(Unit.a);
        return null;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        // The body does nothing but pass $result to SharedUi.throwIfFailed.
        SharedUi.throwIfFailed($result);
        return null;
    }
}
