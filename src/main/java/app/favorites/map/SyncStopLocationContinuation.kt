/*
 * Builds a marker from the location request and loads its rendered bitmap as the location icon.
 * Nothing happens when buildMarker returns null.
 */
package app.favorites.map

import app.geo.LocationDetailRequest
import app.journey.JourneyRequest
import app.ui.common.buildMarker

class SyncStopLocationContinuation internal constructor(
    private val locationRequest: LocationDetailRequest,
    private val presenter: MapViewModel,
) {
    suspend operator fun invoke() {
        val marker = buildMarker(locationRequest, presenter.bitmaps) ?: return
        val e = JourneyRequest.defaults.loadBitmap(marker)
        presenter.loadLocationIcon(e)
    }
}
