/*
 * Carries the suspended state of BluetoothLockClient.lock, which takes five arguments besides the
 * continuation. L$0 is typed as the client, L$1 to L$5 as plain objects and L$6 as a
 * LockCommandResult. invokeSuspend stores the outcome, sets the top bit of label and re-enters
 * lock with five nulls. A suspension marker is returned as is, and any other value is boxed in a
 * kotlin.Result.
 */
package app.bluetooth.lock;

import com.quavatra.biz.api.msc.model.LockCommandResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class LockCommandContinuation extends ContinuationImpl {
    public BluetoothLockClient L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public LockCommandResult L$6;
    public int label;
    public Object result;
    public final BluetoothLockClient this$0;

    public LockCommandContinuation(BluetoothLockClient bluetoothLockClient, Continuation completion) {
        super(completion);
        this.this$0 = bluetoothLockClient;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        Object value;
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        value = this.this$0.lock(null, null, null, null, null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result(value);
    }
}
