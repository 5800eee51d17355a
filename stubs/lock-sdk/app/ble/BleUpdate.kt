// Stand-in for the Bluetooth lock SDK (stubs/lock-sdk), which is vendor code that can't be had: the progress updates
// a lock action reports while it runs, under the names app/asset (LockCoroutine, UnlockCoroutine,
// PrepareEndRentalCoroutine) tests them by.
package app.ble

/** A step of a running lock action, handed to the action's progress callback (LockActionInvoker.customLogic). */
sealed class BleUpdate

/** Connected, and the lock took the key: it waits for a command. */
data object IdleUpdate : BleUpdate()

/** Searching for the lock and connecting to it. */
data object ConnectingUpdate : BleUpdate()

/** The lock was not found at the first attempt: searching again. */
data object RetryingUpdate : BleUpdate()

/** The lock carried an unlock out: its bolt stopped in the open position. */
data object StoppedUpdate : BleUpdate()

/** Connected to the lock: the key is being written. */
data object ConnectedUpdate : BleUpdate()

/** The lock took the command and carries the action out. */
data object ReadyUpdate : BleUpdate()

/** Locking: the lock waits for the user to push its handle closed. */
data object HandleReadyUpdate : BleUpdate()

/** Ending the rental: the lock is closed and the rental is being finished on it. */
data object FinishingUpdate : BleUpdate()
