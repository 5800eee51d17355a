package app.favorites.map

import app.common.ViewModelFlowCollector
import kotlinx.coroutines.CoroutineScope

internal class LoadDeparturesContinuation(
    private val viewModel: MapViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the location flow emits. Cancelling the calling scope stops the collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val locations = viewModel.locationProvider.observeLocation()
        // Every location update passes through UserLocationUpdate before it reaches the collector.
        Uk.t_2(locations, UserLocationUpdate(viewModel)).collect(ViewModelFlowCollector(viewModel, 6))
    }
}
