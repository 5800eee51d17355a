/*
 * Records the step and latest result of a suspended loginWithCredentials call and, on resume,
 * calls that method again with null arguments, passing itself as the continuation.
 */
package app.auth8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of the suspending ConfiguredTokenManager.loginWithCredentials call.
public final class SuspendContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ConfiguredTokenManager owner;

    public SuspendContinuation(
        ConfiguredTokenManager owner,
        Continuation completion
    ) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;

        // Sets the top bit of label so the re-entered method can tell a resume from a fresh call.
        label |= 0x80000000;

        return owner.loginWithCredentials(null, null, this);
    }

}
