package app.ble;

/**
 * Resumption state for source.saveToken.
 */
public final class ContinuationR extends qj.c_2 {
    public AuthManager target;
    public Object result;
    public final AuthManager source;
    public int state;

    public ContinuationR(AuthManager source, oj.d_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        // Re-enters with null. The saved state travels in this object.
        return source.saveToken((String) null, this);
    }
}
