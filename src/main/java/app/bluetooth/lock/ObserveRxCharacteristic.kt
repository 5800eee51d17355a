/*
 * Forwards each event of the client's events flow to the channel as a LockResponse.
 */
package app.bluetooth.lock

internal suspend fun LockConnection.observeRxCharacteristic(
    handler: BluetoothLockClient
) = connection
    .events
    .collect { bleData ->
        val result = LockResponse(bleData)

        handler.channel.emit(result)
    }
