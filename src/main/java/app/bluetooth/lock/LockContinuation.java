/*
 * Carries the suspended state of BluetoothLockClient.sendCommand, which takes three arguments
 * besides the continuation. On resume it stores the outcome, sets the top bit of label and
 * re-enters sendCommand with three nulls and itself. The suspension marker comes back unwrapped,
 * and other values are boxed in a kotlin.Result.
 */
package app.bluetooth.lock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class LockContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BluetoothLockClient this$0;

    public LockContinuation(BluetoothLockClient bluetoothLockClient, Continuation completion) {
        super(completion);
        this.this$0 = bluetoothLockClient;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.sendCommand(null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
