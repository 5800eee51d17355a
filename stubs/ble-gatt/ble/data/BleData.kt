// Stand-in (stubs/ble-gatt) for the Kotlin BLE client library the app's `ble` package was taken from (no served version
// has the members the app calls): the bytes of one characteristic value, as the community-lock client
// (app/bluetooth/lock) writes and receives them.
package ble.data

/** One characteristic value: the raw bytes written to or notified by a GATT characteristic. */
class BleData(val value: ByteArray) {
    override fun equals(other: Any?): Boolean = other is BleData && value.contentEquals(other.value)
    override fun hashCode(): Int = value.contentHashCode()
    override fun toString(): String = "BleData(size=${value.size})"
}
