// Stand-in (stubs/ble-gatt) for the Kotlin BLE client library the app's `ble` package was taken from (no served version
// has the members the app calls): a GATT client connection to one device, done through android.bluetooth
// (BluetoothDevice.connectGatt and BluetoothGattCallback), with the calls the community-lock client
// (app/bluetooth/lock) makes: connect, discover services, the connection state, notifications, writes, close.
package ble.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import ble.BleGattConnectOptions
import ble.ClientConfigDescriptor
import ble.ConnectionState
import ble.GattConnectionStateWithStatus
import ble.GattStatus
import ble.GattStatusLookup
import ble.characteristic.BleCharacteristic
import ble.data.BleData
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BleClient private constructor(private val options: BleGattConnectOptions) {

    private val stateFlow = MutableStateFlow(ConnectionState.STATE_CONNECTING)

    /** The link's state as the platform reports it; STATE_DISCONNECTED once the device is gone or [close] ran. */
    val connectionState: StateFlow<ConnectionState> = stateFlow.asStateFlow()

    /** Every value a characteristic of the server notifies or indicates, with that characteristic. */
    internal val changes = MutableSharedFlow<Pair<BluetoothGattCharacteristic, ByteArray>>(
        extraBufferCapacity = options.bufferSize
    )

    /** The values of [changes], whichever characteristic sent them. */
    val events: Flow<BleData> = changes.map { BleData(it.second) }

    private val firstState = CompletableDeferred<GattConnectionStateWithStatus>()

    // GATT allows one request at a time: each waits for the lock, then for its callback's status.
    private val operations = Mutex()

    @Volatile
    private var pending: CompletableDeferred<Int>? = null

    @Volatile
    private var gatt: BluetoothGatt? = null

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val state = ConnectionState.values().firstOrNull { it.value == newState } ?: ConnectionState.STATE_DISCONNECTED
            stateFlow.value = state
            firstState.complete(
                GattConnectionStateWithStatus(state, GattStatus.values().firstOrNull { it.value == status } ?: GattStatus.UNKNOWN)
            )
            if (state == ConnectionState.STATE_DISCONNECTED) {
                pending?.completeExceptionally(IOException("disconnected from ${gatt.device.address}"))
                if (options.closeOnDisconnect) {
                    gatt.close()
                    this@BleClient.gatt = null
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            pending?.complete(status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            pending?.complete(status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            pending?.complete(status)
        }

        // Android 13 and later call this one only.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            changes.tryEmit(characteristic to value)
        }

        // Before Android 13 the value comes in the characteristic.
        @Deprecated("Deprecated in Android 13")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            changes.tryEmit(characteristic to (characteristic.value ?: ByteArray(0)))
        }
    }

    /** Discovers the server's services; returns them, throws when the discovery failed. */
    suspend fun discoverServices(): List<BluetoothGattService> {
        val status = request("service discovery") { it.discoverServices() }
        checkStatus(status, "service discovery")
        return gatt?.services.orEmpty()
    }

    /** The client-side handle of one characteristic of the discovered services. */
    fun characteristic(characteristic: BluetoothGattCharacteristic) = BleCharacteristic(this, characteristic)

    /** Ends the connection and frees the platform's GATT client. */
    fun close() {
        gatt?.let {
            it.disconnect()
            it.close()
        }
        gatt = null
        stateFlow.value = ConnectionState.STATE_DISCONNECTED
    }

    internal suspend fun write(characteristic: BluetoothGattCharacteristic, bytes: ByteArray, writeType: Int) {
        val status = request("write of ${characteristic.uuid}") { g ->
            if (Build.VERSION.SDK_INT >= 33) {
                g.writeCharacteristic(characteristic, bytes, writeType) == BluetoothStatusCodes.SUCCESS
            } else {
                @Suppress("DEPRECATION")
                characteristic.writeType = writeType
                @Suppress("DEPRECATION")
                characteristic.value = bytes
                @Suppress("DEPRECATION")
                g.writeCharacteristic(characteristic)
            }
        }
        checkStatus(status, "write of ${characteristic.uuid}")
    }

    /** Notifications on, locally and, where the characteristic has one, in its client configuration descriptor. */
    internal suspend fun enableNotifications(characteristic: BluetoothGattCharacteristic) {
        val g = gatt ?: throw IOException("not connected")
        if (!g.setCharacteristicNotification(characteristic, true)) {
            throw IOException("notifications of ${characteristic.uuid} could not be turned on")
        }
        val descriptor = characteristic.getDescriptor(ClientConfigDescriptor.CCCD_UUID) ?: return
        val properties = characteristic.properties
        val enable = if (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == 0 &&
            properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0
        ) BluetoothGattDescriptor.ENABLE_INDICATION_VALUE else BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        val status = request("notifications of ${characteristic.uuid}") { gt ->
            if (Build.VERSION.SDK_INT >= 33) {
                gt.writeDescriptor(descriptor, enable) == BluetoothStatusCodes.SUCCESS
            } else {
                @Suppress("DEPRECATION")
                descriptor.value = enable
                @Suppress("DEPRECATION")
                gt.writeDescriptor(descriptor)
            }
        }
        checkStatus(status, "notifications of ${characteristic.uuid}")
    }

    private suspend fun request(what: String, start: (BluetoothGatt) -> Boolean): Int = operations.withLock {
        val g = gatt ?: throw IOException("$what: not connected")
        val done = CompletableDeferred<Int>()
        pending = done
        try {
            if (!start(g)) throw IOException("$what could not be started")
            done.await()
        } finally {
            pending = null
        }
    }

    private fun checkStatus(status: Int, what: String) {
        if (status != BluetoothGatt.GATT_SUCCESS) throw IOException("$what failed: ${GattStatusLookup.fromValue(status)}")
    }

    companion object {
        /**
         * Connects to [device] over LE; returns once the link is up, throws when the platform refused or the first
         * state reported is not connected.
         */
        suspend fun connect(
            context: Context,
            device: BluetoothDevice,
            options: BleGattConnectOptions = BleGattConnectOptions(),
        ): BleClient {
            val client = BleClient(options)
            client.gatt = device.connectGatt(context, options.autoConnect, client.callback, BluetoothDevice.TRANSPORT_LE)
                ?: throw IOException("no GATT connection to ${device.address}")
            val first = try {
                client.firstState.await()
            } catch (e: Throwable) {
                client.close()
                throw e
            }
            if (first.state != ConnectionState.STATE_CONNECTED) {
                client.close()
                throw IOException("connection to ${device.address} failed: $first")
            }
            return client
        }
    }
}
