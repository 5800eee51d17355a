/*
 * Fetches a footpath trip between two points through the view model's request executor, using the
 * view model's locationProvider. It posts the trip's decoded polyline to legsLiveData, which
 * MapActionHandler draws as the route. When trackClick is set, the same points also tag the
 * tracking session.
 */
package app.map5

import app.compose.util.toGeoPoint
import app.geo.GeoPoint
import app.map.pins.FootpathTripFetch
import com.google.maps.android.PolyUtil
import app.tracking.TrackingSessionHolder
import com.quavatra.biz.api.msc.model.Trip

class TripPolylineLoader(
    private val viewModel: MapViewModel,
    private val from: GeoPoint,
    private val to: GeoPoint,
    private val trackClick: Boolean,
) {
    suspend fun loadTrip() {
        val repository = viewModel.locationProvider
        (repository.requestExecutor.callSafely(
            null,
            FootpathTripFetch(repository, from, to, null),
        ) as Trip?)?.let { trip ->
            val challenge = trip.distanceInMeters?.takeIf {
                // Only trips shorter than 3000 m are decoded; a null distance or 3000 m or more
                // gives null.
                it.toLong() < 3000L
            }?.let {
                PolyUtil.decode(trip.polyline)
            }
            if (trackClick) {
                TrackingSessionHolder.session?.let { session ->
                    session.tags = challenge?.map { it.toGeoPoint() }
                }
            }
            // A null here clears the drawn route, and a call that yields no Trip posts nothing at
            // all.
            viewModel.legsLiveData.postValue(challenge)
        }
    }
}
