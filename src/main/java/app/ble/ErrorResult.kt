/*
 * LockState variant that carries the Throwable of a failed operation.
 */
package app.ble

internal data class Error(val error: Throwable) : LockState()
