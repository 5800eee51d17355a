/*
 * Pairs a connection state with a GATT status. The companion holds the connected and disconnected
 * cases, both with SUCCESS status, and data-class equality lets other values be compared against
 * them.
 */
package ble

data class GattConnectionStateWithStatus(
    val state: ConnectionState,
    val status: GattStatus,
) {
    companion object {
        val STATE_CONNECTED = GattConnectionStateWithStatus(
            status = GattStatus.SUCCESS, state = ConnectionState.STATE_CONNECTED,
        )
        val STATE_DISCONNECTED = GattConnectionStateWithStatus(
            status = GattStatus.SUCCESS, state = ConnectionState.STATE_DISCONNECTED,
        )
    }
}
