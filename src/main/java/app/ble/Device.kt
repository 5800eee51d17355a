/*
 * Bundles a scanned BLE device's Bluetooth handle, scan record, signal strength, name and
 * manufacturer data.
 */
package app.ble

import app.bluetooth.BluetoothDevice
import com.polidea.rxandroidble2.scan.ScanRecord

data class Device(
    val bleDetails: BluetoothDevice,
    val scanRecord: ScanRecord?,
    val rssi: Int,
    val name: String,
    val manufacturerData: ManufacturerData?
)
