/*
 * Fetches locations near the given coordinate, turns each into an overview, and stores them as the
 * nearby locations in the map view model's UI state. The device's last location, when granted, is
 * both the position passed to the fetcher and the origin for distances. If the guarded fetch
 * yields null, the method returns and the state is left unchanged. The state is written through a
 * compare-and-set retry loop, so fields that other writers change at the same time are kept.
 */
package app.favorites.map

import app.location3.LocationOverview
import app.model.LatLng2
import app.nearby.NearbyLocationsFetcher
import com.quavatra.biz.api.msc.model.LocationBase
import kotlinx.coroutines.CoroutineScope

class ComputeDistancesContinuation(
    private val coordinate: LatLng2,
    private val viewModel2: MapViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        val rawLocation = viewModel2.deviceLocationProvider.getLastLocationIfGranted()
        val loc = rawLocation?.let { repoLocationToAndroidLocation(it) }
        val position = rawLocation?.latLng
        val locationProvider = viewModel2.locationProvider

        val fetcher = NearbyLocationsFetcher(locationProvider, position, null, coordinate, null, null)
        // A null result from the guarded call ends the method early, and no state update happens.
        val results = locationProvider.errorHandler.callSafely(null) { fetcher() } ?: return

        val overviews = ArrayList<LocationOverview>()
        for (base in results) {
            val location = coordinateToAndroidLocation(base.coordinate)
            // Distance in metres from the device, only known when a device location is available
            val distance = if (loc != null) loc.distanceTo(location).toInt() else null
            val overview = loadLocationOverview(
                viewModel2.bitmaps,
                viewModel2.tspProvider,
                base,
                distance
            )
            // Locations whose overview loads as null are dropped, so the list can be shorter than
            // the fetch results.
            if (overview != null) {
                overviews.add(overview)
            }
        }

        while (true) {
            val oldState = viewModel2.uiState.value
            // Only the nearby locations change: a Loaded state stays Loaded, a Loading one is copied
            // field by field; unlike the other updates, no state type throws here.
            val newState = if (oldState is Loaded) oldState.copy(nearbyLocations = overviews) else Loading(
                markers = oldState.markers,
                selectedMarker = oldState.selectedMarker,
                nearbyLocations = overviews,
                favorites = oldState.favorites,
                defaultMapPosition = oldState.defaultMapPosition,
                cameraUpdate = oldState.cameraUpdate,
                isMyLocationEnabled = oldState.isMyLocationEnabled,
                showAllFavoritesButton = oldState.showAllFavoritesButton,
                tspOperatingAreas = oldState.tspOperatingAreas,
                isTrafficEnabled = oldState.isTrafficEnabled
            )
            // The swap fails if another writer changed the state after it was read; the loop then
            // re-reads and rebuilds from the newer state.
            if (viewModel2.uiState.compareAndSet(oldState, newState)) break
        }
    }
}
