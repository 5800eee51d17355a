// Stand-in (stubs/ble-gatt) for the Kotlin BLE client library the app's `ble` package was taken from (no served version
// has the members the app calls): one characteristic of a connected GATT server, with the calls the community-lock
// client (app/bluetooth/lock) makes on it: notifications and writes, done through android.bluetooth.
package ble.characteristic

import android.bluetooth.BluetoothGattCharacteristic
import ble.WriteType
import ble.client.BleClient
import ble.data.BleData
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class BleCharacteristic internal constructor(
    private val client: BleClient,
    private val characteristic: BluetoothGattCharacteristic,
) {
    val uuid: UUID get() = characteristic.uuid

    private val notifyingFlow = MutableStateFlow(false)

    /** True once a collector of [getNotifications] listens and the server has notifications on. */
    val notifying: StateFlow<Boolean> = notifyingFlow.asStateFlow()

    /**
     * While collected: listens for this characteristic's values, turns notifications on (locally and in the server's
     * client configuration descriptor) and gives every value the server notifies. The buffer holds [bufferSize]
     * values; [bufferOverflow] says what a full buffer drops.
     */
    fun getNotifications(bufferSize: Int, bufferOverflow: BufferOverflow): Flow<BleData> = channelFlow {
        // Subscribed before notifications go on, so no value the server sends after that is missed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            client.changes.collect { (source, bytes) ->
                if (source.uuid == characteristic.uuid && source.instanceId == characteristic.instanceId) send(BleData(bytes))
            }
        }
        client.enableNotifications(characteristic)
        notifyingFlow.value = true
    }.buffer(bufferSize, bufferOverflow)

    /** Writes [value]; returns when the server confirmed the write, throws when the write failed. */
    suspend fun write(value: BleData, writeType: WriteType) {
        client.write(characteristic, value.value, writeType.value)
    }
}
