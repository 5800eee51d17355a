package app.map.pins

import app.geo.GeoPoint
import com.quavatra.biz.api.msc.model.Trip
import kotlin.coroutines.Continuation

/** The request TripPolylineLoader hands the error handler: the walking path between two points (GET footpath). */
class FootpathTripFetch(
    private val repository: PinRepository,
    private val from: GeoPoint,
    private val to: GeoPoint,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Trip? {
    override suspend fun invoke(): Trip? = repository.fetchFootpath(from, to)
}
