/*
 * Bundles a BLE client with the two characteristics used for lock traffic.
 */
package app.bluetooth.lock

import ble.characteristic.BleCharacteristic
import ble.client.BleClient

internal data class LockConnection(
    val connection: BleClient,
    val rxChar: BleCharacteristic,
    val txChar: BleCharacteristic
)
