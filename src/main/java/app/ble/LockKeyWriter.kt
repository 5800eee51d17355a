/*
 * Runs once the key's long write is done: it ignores the written bytes and writes the hex-decoded
 * keyCommand to the lock characteristic, as a Single.
 */
package app.ble

import io.reactivex.Single
import io.reactivex.functions.Function

internal class LockKeyWriter(
    private val lock: LockConnection,
    private val bleConnection: BleConnection,
    private val keyCommand: String
) : Function<ByteArray, Single<ByteArray>> {
    override fun apply(bytes: ByteArray): Single<ByteArray> {
        val keyBytes = BleUtils.hexToBytes(keyCommand)
        val connection = lock.connection
        return connection.writeCharacteristic(bleConnection.lockUuid, keyBytes)
    }
}
