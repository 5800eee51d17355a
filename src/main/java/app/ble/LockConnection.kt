/*
 * Immutable snapshot of a connected lock: the BLE connection, an optional battery value and
 * software revision, and an integer sensor state.
 */
package app.ble

import ble.Connection

data class LockConnection(
    val connection: Connection,
    val battery: Int?,
    val swRevision: SwRevision?,
    val sensor: Int
)
