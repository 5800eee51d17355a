/*
 * Keeps only the low four bits of readUnsignedByte's result, so values run 0 to 15.
 */
package app.ble

import io.reactivex.functions.Function

internal class ByteToIntMapper(private val connection: BleConnection) : Function<ByteArray, Int> {
    override fun apply(bytes: ByteArray): Int {
        return readUnsignedByte(bytes) and 0xF
    }
}
