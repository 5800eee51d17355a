/*
 * Immutable recurring ride data whose id, origin and destination may be null, unlike its days,
 * time and text fields.
 */
package app.ridesharing.state

import app.geo.RouteSearchEndpoint
import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime

/**
 * Every property is a val, so edits require copying.
 */
data class RecurringRideInput(
    val id: String?,
    val origin: RouteSearchEndpoint?,
    val destination: RouteSearchEndpoint?,
    val selectedDays: List<WeekDay>,
    val time: LocalTime,
    val title: String,
    val rideInfo: String,
    val category: TripClassification,
    val selectedCommunities: List<Community>
)
