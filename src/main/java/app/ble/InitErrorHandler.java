/*
 * Two-argument suspend lambda that reports an initialization failure. invoke builds a fresh copy
 * through create, which stores the first argument as error, and then runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed resume value and logs one ERROR line through the core's config,
 * then returns without suspending.
 */
package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class InitErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockActionHandler core;
    public Object error;

    public InitErrorHandler(LockActionHandler core, Continuation continuation) {
        super(2, continuation);
        this.core = core;
    }

    @Override
    public final Continuation create(Object initialScript, Continuation completion) {
        final InitErrorHandler handler = new InitErrorHandler(this.core, completion);
        handler.error = initialScript;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Throwable; any other value fails this cast before anything is logged.
        return ((InitErrorHandler) create(
                (Throwable) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons HIGH = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The throwable comes from the field set in create, not from the argument o, which only
        // carries the resume outcome.
        final Throwable t = (Throwable) this.error;
        this.core.config.log(LogLevel.ERROR, "SDK failed to initialize: ".concat(BleUtils.getErrorMessage(t)));
        return Unit.INSTANCE;
    }
}
