package app.ble

import android.bluetooth.BluetoothAdapter
import android.content.Context

class BluetoothDevice2(
    val context: Context,
    val bluetoothAdapter: BluetoothAdapter?
) {

    // True when running on an emulator or under instrumentation tests.
    val bluetoothEnabled =
        lazy(DeviceCheck.detectEmulatorOrTest)

    val isReady: Boolean
        get() {
            // Emulators and test runs count as ready whatever the adapter state. The lazy check
            // runs once per instance.
            if (bluetoothEnabled.value as Boolean) {
                return true
            }
            return BleUtils.orFalse(bluetoothAdapter?.isEnabled)
        }
}
