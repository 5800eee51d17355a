// Stand-in for the Bluetooth lock SDK (stubs/lock-sdk), which is vendor code that can't be had: one lock action as the
// app's lock coroutines (app/asset) build it and hand it to LockActionHandler.startLockAction.
package app.ble

import kotlin.Result

/**
 * The action [endRentalMessageId] names (0 lock, 1 prepare the end of the rental, any other unlock) on the lock
 * [assetId] of [core2]: its steps go to [customLogic], its outcome to [progressCallback].
 */
class LockActionInvoker(
    private val core2: LockActionHandler,
    private val assetId: String,
    private val customLogic: (BleUpdate) -> Unit,
    private val progressCallback: (Result<Unit>) -> Unit,
    private val endRentalMessageId: Int,
) : () -> Unit {

    override fun invoke() {
        val action = when (endRentalMessageId) {
            0 -> RentalAction.LOCK
            1 -> RentalAction.END_RENTAL
            else -> RentalAction.UNLOCK
        }
        core2.perform(assetId, action, customLogic, progressCallback)
    }
}
