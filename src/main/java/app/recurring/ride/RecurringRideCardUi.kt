package app.recurring.ride

/**
 * UI state of one recurring ride card.
 */
data class RecurringRideCardUi(
    val id: String,
    val timeStart: String,
    val timeEnd: String,
    val originLabel: String,
    val destinationLabel: String,
    val communityIcons: List<Int>,
    val weekdays: String,
    val isSuspended: Boolean,
)
