/*
 * A two-argument suspend lambda whose body only rethrows a failed resume result. Calling it builds
 * a fresh instance, runs that instance at once and returns null.
 */
package app.booking9;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetLambda(int initialValue, Continuation completion) {
        super(initialValue, completion);
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value is ignored and the new instance keeps only the completion. The 2 is the arity
        // handed to the base class.
        return new ResetLambda(2, completion);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ResetLambda) this.create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return null;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        // Rethrows the carried exception if $result holds a failure; otherwise nothing happens and
        // null is returned.
        ResultKt.throwOnFailure($result);
        return null;
    }
}
