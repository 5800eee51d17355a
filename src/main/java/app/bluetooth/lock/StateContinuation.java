/*
 * Carries the suspended state of BluetoothLockClient.connect, with one slot typed as a
 * LockSession. invokeSuspend stores the outcome, sets the top bit of label and re-enters connect
 * with two nulls and itself.
 */
package app.bluetooth.lock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

import session.LockSession;

public final class StateContinuation extends ContinuationImpl {
    public LockSession L$0;
    public int label;
    public Object result;
    public final BluetoothLockClient this$0;

    public StateContinuation(BluetoothLockClient bluetoothLockClient, Continuation completion) {
        super(completion);
        this.this$0 = bluetoothLockClient;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.connect(null, null, this);
        // A suspension marker is returned unwrapped, and any other value is boxed in a
        // kotlin.Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
