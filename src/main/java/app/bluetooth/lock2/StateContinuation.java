/*
 * Suspended state for BluetoothLockViewModel.refreshLocks. invokeSuspend saves the resume value,
 * flags label, and re-enters refreshLocks through its static form with false, null and this
 * continuation.
 */
package app.bluetooth.lock2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    /**
     * The view model passed to refreshLocks on every resume; owner and key are separate fields
     * that this class never sets.
     */
    public final BluetoothLockViewModel viewModel;
    public Object result;
    public int label;
    public BluetoothLockViewModel owner;
    public String key;

    public StateContinuation(BluetoothLockViewModel bluetoothLockViewModel, Continuation continuation2) {
        super(continuation2);
        this.viewModel = bluetoothLockViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return BluetoothLockViewModel.refreshLocks(this.viewModel, false, null, this);
    }
}
