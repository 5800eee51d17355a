/*
 * Immutable view state for a recurring ride form, where origin and destination are already plain
 * text.
 */
package app.ridesharing.state

import com.quavatra.biz.api.msc.model.TripClassification
import java.time.LocalTime

/**
 * Saving is described by two separate flags, one for enabled and one for loading.
 */
data class ManageRecurringRideViewState(
    val origin: String,
    val destination: String,
    val selectedDays: List<WeekDay>,
    val time: LocalTime,
    val title: String,
    val rideInfo: String,
    val category: TripClassification,
    val isSaveButtonEnabled: Boolean,
    val isSaveButtonLoading: Boolean,
    val communities: List<Community>
)
