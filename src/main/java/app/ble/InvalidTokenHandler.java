package app.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument block taking a Throwable. It logs a fixed invalid-token error and ignores the
 * throwable's content.
 */
public final class InvalidTokenHandler extends qj.i implements Function2 {
    public final LockActionHandler core;


    public InvalidTokenHandler(LockActionHandler core, oj.d_2 continuation) {
        super(2, continuation);
        this.core = core;
    }

    @Override
    public final oj.d_2 create(Object initialScript, oj.d_2 completion) {
        // The first argument is discarded, so the new instance carries only core.
        return new InvalidTokenHandler(this.core, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every call builds a fresh instance and runs it at once.
        return ((InvalidTokenHandler) create((Throwable) p1, (oj.d_2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final pj.a_2 HIGH = pj.a_2.COROUTINE_SUSPENDED;
        d.o_2.T(o);
        this.core.config.log(LogLevel.ERROR, "Invalid SDK Token. Please ensure that you provided a correct token. If it looks good, contact Example Mobility to have it renewed.");
        return Unit.INSTANCE;
    }
}
