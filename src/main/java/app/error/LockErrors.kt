package app.error

import android.bluetooth.BluetoothAdapter
import app.billing.result.BluetoothErrorType
import command.error.CommandError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * What a failed lock action ([error], from the lock SDK's callbacks or DonkeyLockManager) shows: the kind of error
 * (the lock screens choose their texts and retry by it) and the error's own message. A refused or interrupted lock
 * command failed the lock's check after the command; a lock that can't be reached timed out; without a network the
 * SDK's server can't be reached; a missing Bluetooth permission or a switched-off adapter are their own kinds.
 */
fun mapLockError(error: Throwable?): Pair<BluetoothErrorType, String?> {
    val type = when (error) {
        is CommandError -> BluetoothErrorType.POST_CHECK_FAILED
        is SecurityException -> BluetoothErrorType.BLUETOOTH_UNAUTHORIZED
        is UnknownHostException, is ConnectException -> BluetoothErrorType.OFFLINE
        is SocketTimeoutException -> BluetoothErrorType.TIMEOUT
        is IOException -> if (isBluetoothOff()) BluetoothErrorType.BLUETOOTH_OFF else BluetoothErrorType.TIMEOUT
        else -> BluetoothErrorType.OTHER
    }
    return type to error?.message
}

@Suppress("DEPRECATION")
private fun isBluetoothOff(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == false
