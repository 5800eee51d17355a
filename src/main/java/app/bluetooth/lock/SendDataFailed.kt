/*
 * Channel result carrying the exception thrown while writing to txChar.
 */
package app.bluetooth.lock

internal data class SendDataFailed(
    val exception: Throwable
) : LockResult()
