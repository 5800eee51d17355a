/*
 * Pairs an optional lock with optional Bluetooth metadata for one nearby device.
 */
package app.ui.model

import com.quavatra.biz.api.msc.model.Lock

data class NearbyDevice(
    val lock: Lock?,
    val bluetoothDeviceMetadata: BluetoothDeviceMetadata?
)
