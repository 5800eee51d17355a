/*
 * Pairs a Bluetooth device's name with its MAC address.
 */
package app.ui.model

data class BluetoothDeviceMetadata(val deviceName: String, val macAddress: String)
