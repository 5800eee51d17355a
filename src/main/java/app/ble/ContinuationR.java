/*
 * Resumption state for AuthManager.saveToken: invokeSuspend records the resumed value in result,
 * sets the sign bit of state, then calls saveToken again with a null string and this object as its
 * continuation.
 */
package app.ble;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationR extends ContinuationImpl {
    public AuthManager target;
    public Object result;
    public final AuthManager source;
    public int state;

    public ContinuationR(AuthManager source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        return source.saveToken((String) null, this);
    }
}
