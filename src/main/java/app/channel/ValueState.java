/*
 * Queue state pairing a queued value with a CancellableContinuation; both fields are fixed at
 * construction.
 */
package app.channel;

import kotlinx.coroutines.CancellableContinuation;

public final class ValueState extends QueueState {
    public final CancellableContinuation callback;
    public final Object value;

    public ValueState(Object obj, CancellableContinuation callback) {
        this.value = obj;
        this.callback = callback;
    }
}
