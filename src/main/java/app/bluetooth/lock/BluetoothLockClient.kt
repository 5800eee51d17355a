package app.bluetooth.lock

import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import app.bluetooth.AppUuids
import app.bluetooth.BleErrorType
import app.bluetooth.error.BleError
import app.favorites.LockApiContext
import app.favorites.LockConnectLambda
import app.favorites.LockFinalizeLambda
import app.favorites.SendLockCommandContinuation
import app.ui.model.BluetoothDeviceMetadata
import app.ui.model.LockAction
import ble.BleGattConnectOptions
import ble.ConnectionState
import ble.client.BleClient
import ble.data.BleData
import com.quavatra.biz.api.msc.model.LockFinalizeRequest
import com.quavatra.biz.api.msc.model.LockOperationCommandRequest
import com.quavatra.biz.api.msc.model.LockOperationCommandRequest.OperationType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Opens or closes a community lock over Bluetooth. The backend holds the lock's keys: it hands out each command the
 * lock must receive, and the lock's answer goes back to it. One [lock] call is: connect to the lock (GATT, the lock
 * service's read and write characteristics); backend connect -> command to the lock -> its answer; backend operation
 * (LOCK / UNLOCK, with that answer) -> command -> answer; backend finalize (with the answer), whose disconnect
 * command is written last; then the connection is closed.
 */
class BluetoothLockClient(
    private val context: Context,
    private val accessProvider: LockApiContext,
) {

    /** The lock's answers, failed writes and the disconnect, for the command that waits (awaitBluetoothEvent). */
    internal val channel = MutableSharedFlow<LockResult>()

    /**
     * Locks or unlocks the lock [tokenId] (the backend's lock id) found nearby as [metadata]; [origin] is the booking
     * the lock comes with (null for a community's lock). Succeeds with the backend's finalize result; fails with a
     * [BleError] naming the step.
     */
    suspend fun lock(
        tokenId: String,
        metadata: BluetoothDeviceMetadata,
        scope: CoroutineScope,
        action: LockAction,
        origin: String?,
    ): Result<Any?> {
        // The session's collectors run in a child of the caller's scope and end with it.
        val sessionScope = CoroutineScope(scope.coroutineContext + Job(scope.coroutineContext[Job]))
        val connection = connect(metadata, sessionScope).getOrElse {
            sessionScope.cancel()
            return Result.failure(it)
        }
        try {
            val connectCommand = try {
                LockConnectLambda(accessProvider, metadata.deviceName, tokenId, origin).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Result.failure(BleError(BleErrorType.MSC_CONNECT_FAILED, e.message))
            }
            val connectAnswer = sendCommand(sessionScope, connection, connectCommand.command).getOrElse {
                return Result.failure(it)
            }
            val operationType = when (action) {
                LockAction.LOCK -> OperationType.LOCK
                LockAction.UNLOCK -> OperationType.UNLOCK
            }
            val operationCommand = try {
                SendLockCommandContinuation(
                    accessProvider,
                    tokenId,
                    LockOperationCommandRequest(connectCommand.requestReference, operationType, connectAnswer),
                    origin
                ).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Result.failure(BleError(BleErrorType.MSC_OPERATION_FAILED, e.message))
            }
            val operationAnswer = sendCommand(sessionScope, connection, operationCommand.command).getOrElse {
                return Result.failure(it)
            }
            val finalized = try {
                LockFinalizeLambda(
                    accessProvider,
                    tokenId,
                    LockFinalizeRequest(operationCommand.requestReference, operationAnswer)
                ).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return Result.failure(BleError(BleErrorType.MSC_FINALIZE_FAILED, e.message))
            }
            // The lock ends the link after the disconnect command: no answer is awaited.
            finalized.disconnectCommand?.let {
                withTimeoutOrNull(COMMAND_TIMEOUT_MS) { connection.writeCharacteristic(it, this@BluetoothLockClient) }
            }
            return Result.success(finalized)
        } finally {
            sessionScope.cancel()
            connection.connection.close()
        }
    }

    /**
     * Connects to the lock at [metadata]'s address, finds the lock service with its read (notifying) and write
     * characteristics, and starts passing the lock's answers and the disconnect into [channel] (in [scope]).
     */
    internal suspend fun connect(metadata: BluetoothDeviceMetadata, scope: CoroutineScope): Result<LockConnection> {
        val client = try {
            val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
                ?: return Result.failure(BleError(BleErrorType.BLUETOOTH_CONNECT_FAILED, "no Bluetooth adapter"))
            withTimeout(CONNECT_TIMEOUT_MS) {
                BleClient.connect(context, adapter.getRemoteDevice(metadata.macAddress), BleGattConnectOptions())
            }
        } catch (e: TimeoutCancellationException) {
            return Result.failure(BleError(BleErrorType.BLUETOOTH_TIMEOUT, e.message))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(BleError(BleErrorType.BLUETOOTH_CONNECT_FAILED, e.message))
        }
        val connection = try {
            val services = withTimeout(CONNECT_TIMEOUT_MS) { client.discoverServices() }
            val service = services.firstOrNull { it.uuid == AppUuids.FIRST_ID }
                ?: throw BleError(BleErrorType.SERVICE_NOT_FOUND, null)
            val rxChar = service.getCharacteristic(AppUuids.SECOND_ID)
                ?: throw BleError(BleErrorType.READ_CHARACTERISTIC_NOT_FOUND, null)
            val txChar = service.getCharacteristic(AppUuids.THIRD_ID)
                ?: throw BleError(BleErrorType.WRITE_CHARACTERISTIC_NOT_FOUND, null)
            LockConnection(client, client.characteristic(rxChar), client.characteristic(txChar))
        } catch (e: TimeoutCancellationException) {
            client.close()
            return Result.failure(BleError(BleErrorType.BLUETOOTH_TIMEOUT, e.message))
        } catch (e: CancellationException) {
            client.close()
            throw e
        } catch (e: Exception) {
            client.close()
            return Result.failure(e as? BleError ?: BleError(BleErrorType.BLUETOOTH_CONNECT_FAILED, e.message))
        }
        scope.launch {
            client.connectionState.collect { state ->
                if (state == ConnectionState.STATE_DISCONNECTED) channel.emit(LockDisconnected)
            }
        }
        scope.launch { connection.collectTxCharacteristic(this@BluetoothLockClient) }
        return try {
            // The first command may go out only once the lock's answers can come in.
            withTimeout(CONNECT_TIMEOUT_MS) { connection.rxChar.notifying.first { it } }
            Result.success(connection)
        } catch (e: TimeoutCancellationException) {
            client.close()
            Result.failure(BleError(BleErrorType.BLUETOOTH_TIMEOUT, e.message))
        } catch (e: CancellationException) {
            client.close()
            throw e
        }
    }

    /** Writes [data] to the lock and waits for its answer (or the failed write, or the disconnect). */
    internal suspend fun sendCommand(scope: CoroutineScope, connection: LockConnection, data: ByteArray): Result<ByteArray> =
        try {
            withTimeout(COMMAND_TIMEOUT_MS) { connectAndWrite(scope, connection, this@BluetoothLockClient, data) }
        } catch (e: TimeoutCancellationException) {
            Result.failure(BleError(BleErrorType.BLUETOOTH_TIMEOUT, e.message))
        }

    /** Each value the lock notifies, before it goes to the waiting command. */
    fun onNotification(data: BleData) {
        Log.d(TAG, "lock notified ${data.value.size} bytes")
    }

    private companion object {
        const val TAG = "BluetoothLockClient"
        const val CONNECT_TIMEOUT_MS = 15_000L
        const val COMMAND_TIMEOUT_MS = 10_000L
    }
}
