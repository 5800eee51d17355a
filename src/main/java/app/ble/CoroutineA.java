package app.ble;

/**
 * Resumption state for owner.callSuspending.
 */
public final class CoroutineA extends qj.c_2 {
    public Object result;
    public final CoroutineRunner owner;

    public Result payload;
    public int labelState;

    public CoroutineA(CoroutineRunner owner, oj.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters with a null argument. The saved state travels in this object instead.
        return owner.callSuspending((Result) null, this);
    }
}
