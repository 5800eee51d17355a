package app.nearbylist

import app.map2.MapUtils
import kotlinx.coroutines.CoroutineScope

class SearchCoroutine(
    val viewModel: NearbyListViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing filter falls back to the default map center and a missing enabled flag to
        // false, so a search always runs.
        val location = viewModel.uiState.value.getFilter()
        val center = location ?: MapUtils.defaultCenter()
        val enabled = viewModel.uiState.value.getEnabled()
        val isEnabled = enabled ?: false
        viewModel.searchLocations(query, center, isEnabled, null)
    }
}
