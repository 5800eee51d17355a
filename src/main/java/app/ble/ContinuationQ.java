package app.ble;

/**
 * Resumption state for source.refreshIfExpired.
 */
public final class ContinuationQ extends qj.c_2 {
    public Object result;
    public final AuthManager source;

    public int state;

    public ContinuationQ(AuthManager authManager, oj.d_2 continuation) {
        super(continuation);
        this.source = authManager;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        // Re-enters with only this object as state.
        return source.refreshIfExpired(this);
    }
}
