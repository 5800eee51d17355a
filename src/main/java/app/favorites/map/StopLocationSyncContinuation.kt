/*
 * Builds a marker from the location request and passes its rendered bitmap to the presenter as a
 * MarkerClick interaction.
 */
package app.favorites.map

import app.geo.LocationDetailRequest
import app.journey.JourneyRequest
import app.map.events.MarkerClick
import app.ui.common.buildMarker

class StopLocationSyncContinuation internal constructor(
    private val locationRequest: LocationDetailRequest,
    private val presenter: MapViewModel,
) {
    suspend operator fun invoke() {
        // Returns without any interaction when no marker can be built.
        val marker = buildMarker(locationRequest, presenter.bitmaps) ?: return
        val e = JourneyRequest.defaults.loadBitmap(marker)
        presenter.onInteraction(MarkerClick(e))
    }
}
