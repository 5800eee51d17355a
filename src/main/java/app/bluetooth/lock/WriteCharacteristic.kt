/*
 * Writes data to txChar; a thrown exception is emitted on the channel as SendDataFailed, so the
 * waiting caller resumes with a failure.
 */
package app.bluetooth.lock

import ble.WriteType
import ble.data.BleData

internal suspend fun LockConnection.writeCharacteristic(
    data: ByteArray,
    handler: BluetoothLockClient
) =
    try {
        txChar
            .write(
                BleData(data),
                WriteType.DEFAULT
            )
    } catch (e: Exception) {
        SendDataFailed(e)
            .let { handler.channel.emit(it) }
    }
