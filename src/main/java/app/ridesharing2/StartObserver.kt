/*
 * Ties view model selection to the lifecycle, selecting the key with its role whenever the owner
 * starts.
 */
package app.ridesharing2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callback that calls [DetailViewModel.select] on [Lifecycle.Event.ON_START].
 */
class StartObserver(
    private val viewModel: DetailViewModel,
    private val key: String,
    private val callback: RideRole,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Fires on every start, including returns from the background; other events do
            // nothing.
            Lifecycle.Event.ON_START -> viewModel.select(key, callback)
            else -> Unit
        }
    }
}
