package app.booking.ui2

import app.geo.RouteSearchEndpoint
import app.payment4.TripType
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalDate
import java.time.LocalTime

/**
 * The create-ride form (CreateRideActivity): the route, the message, the communities the offer is shown in (null:
 * public), the chosen dates, the trip type with its departure and return times, the ride's classification, and
 * whether the user data is being checked before the offer is sent.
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
)
