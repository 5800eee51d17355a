package transport.trip

import com.quavatra.biz.api.msc.model.Address
import com.quavatra.biz.api.msc.model.Arrival
import com.quavatra.biz.api.msc.model.BikesharingStation
import com.quavatra.biz.api.msc.model.Departure
import com.quavatra.biz.api.msc.model.Leg
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Parking

/**
 * One point of a trip as the itinerary lists it: the origin (TripLegAlt), a waypoint (TripLegVariant) or the
 * destination (TripLeg). AppHelpers.buildTripPoints fills the thirteen values from the trip's origin, waypoints and
 * destination (the origin has no arrival, leg or wait; the destination no departure, platform or point-of-interest flag).
 */
abstract class LegItemSource(
    val address: Address?,
    val arrival: Arrival?,
    val bikesharingStation: BikesharingStation?,
    val coordinate: NormalizedWgs84Coordinate?,
    val departure: Departure?,
    val leg: Leg?,
    val locationGroupId: String?,
    val name: String?,
    val parking: Parking?,
    val tspId: String?,
    val wait: String?,
    val platform: String?,
    val pointOfInterest: Boolean?,
)
