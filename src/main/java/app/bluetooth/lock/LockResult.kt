package app.bluetooth.lock

/**
 * What the lock client's channel carries while a command waits for the lock's answer: the answer ([LockResponse]),
 * a failed write ([SendDataFailed]) or the end of the connection ([LockDisconnected]).
 */
internal sealed class LockResult

/** The lock dropped the connection; a pending command fails with DEVICE_DISCONNECTED. */
internal object LockDisconnected : LockResult()
