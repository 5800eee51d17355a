/*
 * Ties map data loading to the lifecycle. On start it launches the location fetch through the
 * route launcher on the default dispatcher, and on pause it cancels the job held by each of four
 * launchers; other events are ignored.
 */
package app.favorites.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers

class LifecycleEventHandler(
    private val viewModel: MapViewModel,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                viewModel.routeLauncher.launch(
                    dispatcher = Dispatchers.Default,
                    block = LocationFetchContinuation(viewModel),
                )
            }
            Lifecycle.Event.ON_PAUSE -> {
                // A null job means that launcher has nothing to cancel, so it is skipped.
                viewModel.coordinateLauncher.job?.cancel()
                viewModel.routeLauncher.job?.cancel()
                viewModel.detailLauncher.job?.cancel()
                viewModel.favoritesLauncher.job?.cancel()
            }
            else -> {}
        }
    }
}
