/*
 * Picks the next step for a LockConnection: sensor state 0 sends the key through the owner, and
 * any other state passes the lock on unchanged as a single.
 */
package app.ble

import functional.Mapper

class LockStateMapper(
    val owner: BleLockConnection,
    val deviceName: String,
    val keyCommand: String,
    val keySent: KeySentNotifier
) : Mapper<Any, Any> {
    override fun apply(p1: Any): Any {
        val lock = p1 as LockConnection
        return if (lock.sensor == 0) owner.sendKey(lock, 1, deviceName, keyCommand, keySent)
        else TokenSingle.of(lock)
    }
}
