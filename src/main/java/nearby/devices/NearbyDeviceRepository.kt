package nearby.devices

import android.content.Context
import app.bluetooth.BleErrorType
import app.bluetooth.connection.ConnectionState
import app.bluetooth.error.BleError
import app.bluetooth.lock.BluetoothLockClient
import app.favorites.LockApiContext
import app.ui.model.LockAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow

class NearbyDeviceRepository(
    context: Context,
    accessProvider: LockApiContext
) {
    val connectionState = ConnectionState(context, accessProvider)

    /** The scan, under the name the lock screen's view model gives it. */
    val deviceConnection get() = connectionState

    val connector = BluetoothLockClient(context, accessProvider)
    val devicesFlow = connectionState.devices.asStateFlow()

    suspend fun connectToDevice(
        tokenId: String,
        macId: String,
        token: CoroutineScope,
        action: LockAction,
        requestOrigin: String?
    ): Result<Any?> {
        // Resolve MacId to discovered BluetoothDeviceMetadata
        val matchingEntry = devicesFlow.value.entries.firstOrNull { entry ->
            val metadata = entry.value.bluetoothDeviceMetadata
            // Only the part of the name after "PKES01" is compared with macId. A name without that
            // prefix is compared whole, and the first match in the map wins.
            metadata?.deviceName?.substringAfter("PKES01") == macId
        }

        // If no discovered device matches, this returns NEARBY_DEVICE_NOT_FOUND and the connector
        // is never called.
        val deviceMetadata = matchingEntry?.value?.bluetoothDeviceMetadata
            ?: return Result.failure(BleError(BleErrorType.NEARBY_DEVICE_NOT_FOUND, null))

        // Marks the device as in use while the lock call runs
        connectionState.consume = deviceMetadata.deviceName
        try {
            return connector.lock(tokenId, deviceMetadata, token, action, requestOrigin)
        } finally {
            connectionState.consume = null
        }
    }

    /** [connectToDevice] under the name the booking detail's lock action (setLockState) gives it. */
    suspend fun setLockState(lockId: String, lockToken: String, scope: CoroutineScope, action: LockAction, requestOrigin: String?) =
        connectToDevice(lockId, lockToken, scope, action, requestOrigin)

    /** [connectToDevice] under the name the lock screen's action gives it. */
    suspend fun executeLockAction(
        lockId: String,
        lockToken: String,
        scope: CoroutineScope,
        action: LockAction,
        requestOrigin: String?
    ): Result<Any?> = connectToDevice(lockId, lockToken, scope, action, requestOrigin)
}
