/*
 * Wraps bytes received from the lock as a channel result.
 */
package app.bluetooth.lock

import ble.data.BleData

internal data class LockResponse(
    val data: BleData
) : LockResult()
