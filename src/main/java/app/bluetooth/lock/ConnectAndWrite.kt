/*
 * Suspends the caller until one write gets a reply or a failure, with the listener and the write
 * running as separate coroutines in scope.
 */
package app.bluetooth.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun connectAndWrite(
    scope: CoroutineScope,
    connection: LockConnection,
    lockHandler: BluetoothLockClient,
    data: ByteArray
) = suspendCancellableCoroutine<Result<ByteArray>> { op ->
    scope.launch { lockHandler.awaitBluetoothEvent(op) }
    scope.launch { connection.writeCharacteristic(data, lockHandler) }
}
