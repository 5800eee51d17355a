package app.booking.ui2

import app.geo.RouteSearchEndpoint
import app.payment4.TripType
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDate
import java.time.LocalTime

/**
 * The create-ride form (CreateRideActivity): the route, the message, the communities the offer is shown in (null:
 * public), the chosen dates, the trip type with its departure and return times, the ride's classification, whether
 * the user data is being checked before the offer is sent, and whether a submit found values missing (the form then
 * marks each missing one).
 */
data class CreateRideState(
    val origin: RouteSearchEndpoint? = null,
    val destination: RouteSearchEndpoint? = null,
    val message: String? = null,
    val communities: List<String>? = null,
    val selectedDates: List<LocalDate> = emptyList(),
    val tripType: TripType = TripType.ONE_WAY,
    val selectedClassification: TripClassification = TripClassification.PRIVATE,
    val departureTime: LocalTime? = null,
    val returnTime: LocalTime? = null,
    val isSubmittingRequest: Boolean = false,
    val showMissing: Boolean = false,
) {
    /** The route lacks an end's location (an offer needs both location ids). */
    val isRouteMissing: Boolean get() = origin?.locationId == null || destination?.locationId == null

    /** A time the trip type needs is not chosen: the departure's, and for a round trip the return's. */
    val isTimeMissing: Boolean get() = departureTime == null || (tripType == TripType.ROUND_TRIP && returnTime == null)

    val isComplete: Boolean get() = !isRouteMissing && !isTimeMissing && selectedDates.isNotEmpty()
}
