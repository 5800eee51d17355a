/*
 * Binds BleConnection to the lock GATT layout by supplying the UUIDs of the lock service and its
 * characteristics. Commands are written to the lock characteristic, and sensor states are read
 * from notifications on the sensor characteristic.
 */
package app.ble

import com.polidea.rxandroidble2.RxBleDevice
import java.util.UUID

internal class BleLockConnection(
    connected: (LockConnection) -> Unit,
    device: RxBleDevice,
    failureCallback: (LockError) -> Unit,
    suddenDisconnectCallback: (String?) -> Unit
) : BleConnection(connected, device, failureCallback, suddenDisconnectCallback) {
    companion object {
        val lockServiceUuid: UUID = UUID.fromString("00001523-e513-11e5-9260-0002a5d5c51b")
        val discoverServiceUuid: UUID = UUID.fromString("8ec91523-f315-4f60-9fb8-838830daea50")
        val lockCharacteristicUuid: UUID = UUID.fromString("00001525-e513-11e5-9260-0002a5d5c51b")
        val sensorCharacteristicUuid: UUID = UUID.fromString("00001524-e513-11e5-9260-0002a5d5c51b")
        val swRevisionCharacteristicUuid: UUID = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb")
        val batteryCharacteristicUuid: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Of the six UUIDs, these two feed the inherited lockUuid and sensorUuid used for writes and
     * notifications.
     */
    override val lockUuid: UUID = lockCharacteristicUuid
    override val sensorUuid: UUID = sensorCharacteristicUuid
}
