/*
 * Turns one LockResult from the channel into a resumed continuation: replies succeed with their
 * bytes, while disconnects and write failures resume with an ErrorInfo failure.
 */
package app.bluetooth.lock

import app.bluetooth.BleErrorType
import app.bluetooth.error.ErrorInfo
import app.clock.LiteRuntimeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// The continuation carries a Result so that failures are delivered as values
internal fun handleResultFlow(result: LockResult, op: Continuation<Result<ByteArray>>): Boolean {
    when (result) {
        is LockResponse -> {
            val byteArray = result.data.value
            op.resume(Result.success(byteArray))
        }

        LockDisconnected -> {
            val error = Result.failure<ByteArray>(
                ErrorInfo(BleErrorType.DEVICE_DISCONNECTED, null)
            )

            op.resume(error)
        }

        is SendDataFailed -> {
            // Carries the thrown exception's message, which may be null.
            val error = Result.failure<ByteArray>(
                ErrorInfo(
                    errorType = BleErrorType.SEND_DATA_TO_CHARACTERISTIC_FAILED,
                    errorMessage = result.exception.message
                )
            )

            op.resume(error)
        }

        else -> throw LiteRuntimeException()
    }

    // Always true, so firstOrNull in awaitBluetoothEvent stops at the first handled result;
    // unknown subtypes throw instead of returning.
    return true
}
