/*
 * Collects the view model's events into a CallbackCollector built around the dismiss action,
 * suspending while collection runs.
 */
package app.bluetooth2

import app.asset.unlock.CallbackCollector
import app.rental.ui.DismissDialogAction

class StatusForwarder(
    private val viewModel: BookingViewModel,
    private val action: DismissDialogAction
) {
    suspend fun run() {
        viewModel.events.collect(CallbackCollector(action, 2))
    }
}
