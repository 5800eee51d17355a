/*
 * Streams notifications from rxChar, passes each to the client's onNotification hook, then emits
 * it on the client's channel as a LockResponse.
 */
package app.bluetooth.lock

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.onEach

internal suspend fun LockConnection.collectTxCharacteristic(
    handler: BluetoothLockClient
) = rxChar.getNotifications(0, BufferOverflow.DROP_OLDEST)
    .onEach { bleData -> handler.onNotification(bleData) }
    .collect { bleData ->
        val result = LockResponse(bleData)

        handler.channel.emit(result)
    }
