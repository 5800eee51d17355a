/*
 * One-argument suspend lambda that holds the core and a result callback. invoke makes a fresh copy
 * through create, keeping both, and runs its body with Unit, so the callback is reached without
 * suspending. A failed resume value is rethrown by throwOnFailure before anything is logged or
 * reported.
 */
package app.ble;

import app.ui4.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Runs after successful init. It logs two INFO lines, then hands callback a kotlin.Result wrapping a new
 * DialogHelper(16).
 */
public final class InitSuccessHandler extends SuspendLambda implements Function1<Object, Object> {
    public final LockActionHandler core;
    public final Function1 callback;

    public InitSuccessHandler(final LockActionHandler core, final Function1 callback, final Continuation continuation) {
        super(1, continuation);
        this.core = core;
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Continuation completion) {
        return new InitSuccessHandler(this.core, this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // The single argument is the completion continuation; no other input reaches the body.
        return ((InitSuccessHandler)create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons high = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        this.core.config.log(LogLevel.INFO, "SDK Token verified successfully");
        this.core.config.log(LogLevel.INFO, "SDK initialized successfully");
        final DialogHelper sharedPreferences2 = new DialogHelper(16);
        // The callback gets the boxed kotlin.Result, so it has to unwrap it rather than expect a
        // DialogHelper directly.
        final kotlin.Result value = new kotlin.Result(sharedPreferences2);
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
