package app.ble;

import app.ui4.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs after successful init. It logs two INFO lines, then hands callback a kj.l_2 wrapping a new
 * DialogHelper(16).
 */
public final class InitSuccessHandler extends qj.i implements Function1 {
    public final LockActionHandler core;
    public final Function1 callback;

    public InitSuccessHandler(final LockActionHandler core, final Function1 callback, final oj.d_2 continuation) {
        super(1, continuation);
        this.core = core;
        this.callback = callback;
    }

    @Override
    public final oj.d_2 create(final oj.d_2 completion) {
        return new InitSuccessHandler(this.core, this.callback, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((InitSuccessHandler)create((oj.d_2) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final pj.a_2 high = pj.a_2.COROUTINE_SUSPENDED;
        d.o_2.T(o);
        this.core.config.log(LogLevel.INFO, "SDK Token verified successfully");
        this.core.config.log(LogLevel.INFO, "SDK initialized successfully");
        final DialogHelper sharedPreferences2 = new DialogHelper(16);
        final kj.l_2 value = new kj.l_2(sharedPreferences2);
        // The callback runs once per invoke, only after both log lines.
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
