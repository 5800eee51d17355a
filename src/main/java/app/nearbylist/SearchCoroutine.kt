package app.nearbylist

import app.map2.MapUtils
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    val viewModel: NearbyListViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing user location falls back to the default map center and a missing permission flag to
        // false, so a search always runs.
        val location = viewModel.uiState.value.userLocation
        val center = location ?: MapUtils.defaultCenter()
        val enabled = viewModel.uiState.value.hasLocationPermission
        val isEnabled = enabled ?: false
        viewModel.searchLocations(query, center, isEnabled, null)
    }
}
