/*
 * Collects the view model's navigation events only while the owner is at least started, passing
 * each one to an ActionCollector built with collectorState. flowWithLifecycle stops collection
 * below STARTED and restarts it on return, so collect suspends for as long as the flow runs.
 */
package app.favorites.map

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.navigation.ActionCollector

class LifecycleStartedCollector(
    private val viewModel: MapViewModel,
    private val owner: LifecycleOwner,
    private val collectorState: MutableState<Any?>,
) {

    suspend fun collect() {
        viewModel.navigationEventFlow
            .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
            .collect(
                ActionCollector(
                    1,
                    collectorState,
                )
            )
    }
}
