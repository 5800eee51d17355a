/*
 * Fills every search app bar of the activity with one location's title, its distance from the
 * stored position and its zone icon. The title falls back from city to country to an empty string,
 * and the distance is empty when no shared store exists. Every bar receives identical values.
 */
package app.booking4

import android.location.Location
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import geo.toGeoPoint
import app.location3.LocationDetails
import app.units.MeasureFormatter
import userlocation.sharedStore

class MarkerIconLoader(
    private val activity: BookingDetailActivity,
    private val item: LocationDetails
) {
    suspend operator fun invoke() {
        for (searchBar in activity.searchAppBars) {
            val title = item.city.takeIf { !it.isNullOrEmpty() }
                ?: item.country.takeIf { !it.isNullOrEmpty() }
                ?: ""
            // Distance in metres from the current position to the location, if a position is known
            val distance = sharedStore?.let { store ->
                val target = (item.coordinate ?: NormalizedWgs84Coordinate(0.0, 0.0)).toGeoPoint()
                val start = store.position
                val results = FloatArray(3)
                // distanceBetween writes the metres into results[0] and bearings into the later
                // slots, which is why the array holds three floats.
                Location.distanceBetween(
                    start.latitude, start.longitude, target.latitude, target.longitude, results
                )
                // toInt truncates, so 152.9 metres becomes 152.
                results[0].toInt()
            }?.let {
                // Always formatted in metric units, whatever the user's country.
                MeasureFormatter.formatLength(it, isImperialCountry = false)
            } ?: ""
            val mapIcon = activity.bitmapProvider.loadIcon(item.zone)
            searchBar.bind(null, title, distance, item.group?.name, mapIcon)
            searchBar.setActionButtons(null)
        }
    }
}
