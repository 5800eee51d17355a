/*
 * Searches for the view model's current query, centred on the last device location when permission
 * allows and on the default map centre otherwise. It first publishes a SearchingState that keeps
 * the old list and compass reading, and searchLocations then replaces it.
 */
package app.nearbylist

import app.map2.MapUtils
import kotlinx.coroutines.flow.update

class SearchTermLambda(
    private val viewModel: NearbyListViewModel,
    private val searchTerm: String?,
) {
    suspend operator fun invoke() {
        val deviceLocation = viewModel.deviceLocationProvider.getLastLocationIfGranted()
        val lat = deviceLocation?.latLng ?: MapUtils.defaultCenter()
        // While the view model's searchTerm is null, nothing is published or searched. The
        // constructor's searchTerm only becomes the subtitle.
        viewModel.searchTerm?.let { name ->
            val hasPermission = viewModel.deviceLocationProvider.hasLocationPermission()
            viewModel._state.update { before ->
                SearchingState(
                    title = before.title,
                    locations = before.locations,
                    searchTerm = searchTerm,
                    hasLocationPermission = hasPermission,
                    compassUpdate = before.compassUpdate,
                )
            }
            // An empty or null term gives no subtitle: "" becomes null, while "cafe" stays "cafe".
            val defaultSubtitle = if (searchTerm.orEmpty()
                    .isEmpty()
            ) null else searchTerm

            viewModel.searchLocations(
                name,
                lat,
                hasPermission,
                defaultSubtitle
            )
        }
    }
}
