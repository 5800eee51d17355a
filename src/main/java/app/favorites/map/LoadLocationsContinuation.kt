/*
 * Builds location markers for the current map viewport and stores them in the UI state. In
 * show-all-favorites mode it loads the favorites and stops there instead. The viewport's corners,
 * taken at a factor of 1.5, are sorted by longitude into a SearchArea with the viewport zoom. Each
 * fetched location then becomes a marker whose bitmap is built at that zoom.
 */
package app.favorites.map

import app.clock.LiteRuntimeException
import app.journey.JourneyRequest
import app.map2.MapViewport
import app.model.SearchArea
import app.ui.common.loadLocationMarker
import com.quavatra.biz.api.msc.model.LocationBase
import kotlinx.coroutines.CoroutineScope

class LoadLocationsContinuation(
    private val viewModel: MapViewModel,
    private val request: MapViewport
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.showAllFavorites) {
            viewModel.loadFavoriteLocations()
            return
        }

        // Sort the corners of the enlarged viewport so they form the search area
        val corners = request.interpolatedCorners(1.5, false)
        // Sorting is ascending by longitude, and the four indexed reads below need at least four
        // corners.
        val sorted = corners.sortedWith { left, right -> compareValues(left.longitude, right.longitude) }
        val area = SearchArea(sorted[0], sorted[1], sorted[2], sorted[3], request.zoom)

        val locationProvider = viewModel.locationProvider
        val rawLocation = viewModel.deviceLocationProvider.getLastLocationIfGranted()
        val position = rawLocation?.latLng

        val fetcher = LocationsRequestContinuation(locationProvider, position, area, null)
        // A null result from the guarded call returns early, leaving the current markers in place.
        val results = locationProvider.errorHandler.callSafely(null) { fetcher() }
            ?: return

        // Sized to the result count, since every result produces exactly one marker.
        val markers = ArrayList<JourneyRequest>(results.size)
        for (location in results) {
            val marker = JourneyRequest.defaults.loadBitmap(
                loadLocationMarker(
                    viewModel.bitmaps,
                    viewModel.tspProvider,
                    location,
                    area.zoom
                )
            )
            markers.add(marker)
        }

        val flow = viewModel.uiState
        while (true) {
            val oldState = flow.value
            var newState: RouteUiState
            // Only Loading and Loaded states accept new markers; any other state throws instead of
            // being overwritten.
            when (oldState) {
                is Loading -> newState = oldState.copy(markers = markers)
                is Loaded -> newState = oldState.copy(markers = markers)
                else -> throw LiteRuntimeException(false)
            }
            if (flow.compareAndSet(oldState, newState)) break
        }
    }
}
