/*
 * Broadcast receiver that turns adapter state-change broadcasts into a boolean in the shared ride
 * state; the value is true only for STATE_ON.
 */
package app.bluetooth3

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.favorites.SharedRideState

class BluetoothStateReceiver(
    val context: Context?,
    val bluetoothStateProvider: SharedRideState
) : BroadcastReceiver() {

    val lazyState = lazy {
        LiveDataEmptyEvent().apply { }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // A missing extra gives ERROR, which maps to false, as do the turning-on and
            // turning-off states.
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
            bluetoothStateProvider.sharedState.value = state == BluetoothAdapter.STATE_ON
        }
    }
}
