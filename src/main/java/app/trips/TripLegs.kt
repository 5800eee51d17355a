package app.trips

import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.Trip

/**
 * Every leg of the trip in travel order: the leg leading to each waypoint, then the one leading to
 * the destination.
 */
fun Trip.getWaypointLegs(): List<Leg> = waypoints.map { it.leg } + destination.leg

/**
 * The trip's legs under the names the trip screens call them by (both are [getWaypointLegs]).
 */
object TripLegs {
    @JvmStatic
    fun getWaypointLegs(trip: Trip): List<Leg> = trip.getWaypointLegs()

    @JvmStatic
    fun getAllTripLegs(trip: Trip): List<Leg> = trip.getWaypointLegs()
}
