/*
 * Callable action that refreshes the stored keys for one device through the controller's eKeys,
 * then sends UpdateStatus to the status callback.
 */
package app.ble

import status.UpdateStatus

internal class KeyUpdateAction(
    private val mode: Int,
    private val deviceName: String,
    private val onStatus: (Any?) -> Unit,
    private val controller: LockController
) : () -> Unit {

    override operator fun invoke() {
        // Every mode value takes the same path.
        when (mode) {
            0 -> {
                controller.eKeys.update(deviceName)
                onStatus(UpdateStatus)
            }
            else -> {
                controller.eKeys.update(deviceName)
                onStatus(UpdateStatus)
            }
        }
    }
}
