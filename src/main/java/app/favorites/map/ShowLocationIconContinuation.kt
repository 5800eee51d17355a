/*
 * Renders a GPS location icon at the given coordinate and hands the bitmap to the presenter's
 * loadLocationIcon.
 */
package app.favorites.map
import com.quavatra.android.fluidhub.R

import app.journey.JourneyRequest
import app.journey.MapMarkerData
import app.journey.RenderMode
import app.journey.StaticMarkerIcon
import app.model.LatLng2
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate

class ShowLocationIconContinuation internal constructor(
    private val coordinate: LatLng2,
    private val presenter: MapViewModel,
) {
    suspend operator fun invoke() {
        // The marker is a static, unselected icon that cannot be interacted with, so it only shows
        // position.
        val marker = MapMarkerData(
            icon = StaticMarkerIcon(R.drawable.ic_location_gps_drawable),
            selected = false,
            type = RenderMode.ICON,
            coordinate = NormalizedWgs84Coordinate(coordinate.latitude, coordinate.longitude),
            isInteractable = false,
            bitmaps = presenter.bitmaps
        )
        // The bitmap comes from the shared JourneyRequest.defaults renderer.
        val renderedBitmap = JourneyRequest.defaults.loadBitmap(marker)
        presenter.loadLocationIcon(renderedBitmap)
    }
}
