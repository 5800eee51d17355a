/*
 * Two-argument suspend lambda that reports a rejected SDK token. invoke casts its first argument
 * to Throwable and passes it to create, which discards it and copies only the core. The body
 * rethrows a failed resume value, then logs one fixed ERROR message through the core's config and
 * returns Unit.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class InvalidTokenHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockActionHandler core;


    public InvalidTokenHandler(LockActionHandler core, Continuation continuation) {
        super(2, continuation);
        this.core = core;
    }

    @Override
    public final Continuation create(Object initialScript, Continuation completion) {
        return new InvalidTokenHandler(this.core, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast still runs, so a first argument that is not a Throwable throws
        // ClassCastException even though its value is never used.
        return ((InvalidTokenHandler) create((Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons HIGH = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        this.core.config.log(LogLevel.ERROR, "Invalid SDK Token. Please ensure that you provided a correct token. If it looks good, contact Example Mobility to have it renewed.");
        return Unit.INSTANCE;
    }
}
