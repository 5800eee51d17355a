package app.trip.ui

/**
 * Visibility is a separate flag, because time itself is always present.
 */
data class WaypointTimeDetailsUi(
    val time: String,
    val platformTitle: String?,
    val isTimeVisible: Boolean
)
