/*
 * Watches the favorite stops, combined with the view model and the device's last location, and
 * passes each emission to StopsUpdateContinuation. Through collectLatest, an unfinished update is
 * cancelled when a newer emission arrives.
 */
package app.favorites.map

import app.booking.detail.CombinedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LocationFetchContinuation(private val viewModel: MapViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val rawLocation = viewModel.deviceLocationProvider.getLastLocationIfGranted()
        val location = rawLocation?.let { repoLocationToAndroidLocation(it) }
        val stopsFlow = viewModel.favoritesProvider.observeFavoriteStops(3)
        val combined = CombinedFlow(stopsFlow, viewModel, location, 1)
        combined.collectLatest(StopsUpdateContinuation(viewModel)::invoke)
    }
}
