/*
 * Resumption state for AuthManager.refreshIfExpired: invokeSuspend stores the resumed value in
 * result, sets the sign bit of state, and calls refreshIfExpired again with this object as its
 * continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationQ extends ContinuationImpl {
    public Object result;
    public final AuthManager source;

    public int state;

    public ContinuationQ(AuthManager authManager, Continuation continuation) {
        super(continuation);
        this.source = authManager;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        return source.refreshIfExpired(this);
    }
}
