package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs an init failure, using the throwable passed as the first argument.
 */
public final class InitErrorHandler extends qj.i implements Function2 {
    public final LockActionHandler core;
    public Object error;

    public InitErrorHandler(LockActionHandler core, oj.d_2 continuation) {
        super(2, continuation);
        this.core = core;
    }

    @Override
    public final oj.d_2 create(Object initialScript, oj.d_2 completion) {
        final InitErrorHandler handler = new InitErrorHandler(this.core, completion);
        // The stored argument is cast to Throwable in invokeSuspend, so any other type throws
        // ClassCastException there.
        handler.error = initialScript;
        return handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InitErrorHandler) create(
                (Throwable) p1, (oj.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final pj.a_2 HIGH = pj.a_2.COROUTINE_SUSPENDED;
        d.o_2.T(o);
        final Throwable t = (Throwable) this.error;
        // The log message is the fixed prefix followed by BleUtils.getErrorMessage of the error.
        this.core.config.log(LogLevel.ERROR, "SDK failed to initialize: ".concat(BleUtils.getErrorMessage(t)));
        return Unit.INSTANCE;
    }
}
