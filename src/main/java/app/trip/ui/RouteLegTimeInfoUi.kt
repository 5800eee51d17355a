package app.trip.ui

/**
 * Time and delay text can each be null independently of isDelayed.
 */
data class RouteLegTimeInfoUi(
    val travelTime: String?,
    val delayTime: String?,
    val isDelayed: Boolean,
)
