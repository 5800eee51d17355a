package format

import app.billing.result.RideSharingCommunitiesProvider
import app.duration.DateFormatter
import app.recurring.ride.RecurringRideCardUi
import app.ridesharing2.weekdayText
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideBase
import com.quavatra.biz.api.msc.model.RideSharingRecurringRideState
import java.time.LocalTime

/**
 * Maps a recurring ride to its card: the ride's id, its departure and arrival time of day (localized short time), the
 * names of its origin and destination, its weekdays as short localized day names joined by ", " and whether it is
 * suspended.
 */
class DayOfWeekFormatter(
    private val rideSharingCommunitiesProvider: RideSharingCommunitiesProvider,
) {

    suspend fun map(ride: RideSharingRecurringRideBase): RecurringRideCardUi =
        RecurringRideCardUi(
            id = ride.identifier,
            timeStart = formatTimeOfDay(ride.departureTime),
            timeEnd = formatTimeOfDay(ride.arrivalTime),
            originLabel = ride.origin?.name.orEmpty(),
            destinationLabel = ride.destination?.name.orEmpty(),
            communityIcons = emptyList(),
            weekdays = ride.weekdays?.joinToString { it.weekdayText() }.orEmpty(),
            isSuspended = ride.state == RideSharingRecurringRideState.SUSPENDED,
        )

    /** The card of the next-events list: the same mapping as [map]. */
    suspend fun toRecurringRideCard(ride: RideSharingRecurringRideBase): RecurringRideCardUi = map(ride)

    // The ride's times are time-of-day texts such as "07:30"; no time gives an empty text.
    private fun formatTimeOfDay(time: String?): String =
        time?.let { DateFormatter.formatLocalized(LocalTime.parse(it), false) }.orEmpty()
}
