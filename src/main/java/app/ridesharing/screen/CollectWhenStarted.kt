/*
 * Ties the view model's tick stream to the owner's lifecycle: run suspends until the owner is
 * destroyed, and each STARTED period gets a new collector feeding the screen callbacks.
 */
package app.ridesharing.screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class CollectWhenStarted(
    private val owner: LifecycleOwner,
    private val viewModel: RecurringRideViewModel,
    private val block: ScreenCallbacks
) {
    suspend fun run() {
        // Restarts the collection each time the owner reaches STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectFlowSuspend(viewModel, block).collect()
        }
    }
}
