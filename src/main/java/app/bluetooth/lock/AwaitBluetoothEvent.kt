/*
 * Waits on the client's channel for the first event that ends a pending write, and resumes the
 * caller's continuation with that event.
 */
package app.bluetooth.lock

import app.bluetooth.BleErrorType
import app.bluetooth.error.ErrorInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun BluetoothLockClient.awaitBluetoothEvent(op: CancellableContinuation<Result<ByteArray>>) {
    this.channel
        .firstOrNull { result ->
            handleResultFlow(result, op)
        }
        .let { eventMaybe ->
            if (eventMaybe == null) {
                // Null means the flow completed without emitting, because handleResultFlow either
                // accepts every item or throws.
                val error = Result.failure<ByteArray>(
                    ErrorInfo(
                        errorType = BleErrorType.UNDEFINED,
                        errorMessage = "bluetoothEventFlow is empty"
                    )
                )

                op.resume(error)
            }
        }
}
