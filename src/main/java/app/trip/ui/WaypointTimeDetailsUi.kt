package app.trip.ui

/**
 * Whether the platform shows is a separate flag, because time itself is always present.
 */
data class WaypointTimeDetailsUi(
    val time: String,
    val platform: String?,
    val showPlatform: Boolean
)
