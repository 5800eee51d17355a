package app.analytics2

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.rental.ui.BluetoothLockFragment

/**
 * The receiver of the Bluetooth adapter's state changes that a screen registers for ACTION_STATE_CHANGED (an R8-merged
 * receiver: [kind] names its owner; kind 1 is the lock sheet, which keeps whether Bluetooth is on).
 */
class BluetoothStateReceiver(val owner: Any, val sticky: Boolean, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
        val on = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
        if (kind == 1) (owner as BluetoothLockFragment).bluetoothEnabled.value = on
    }
}
