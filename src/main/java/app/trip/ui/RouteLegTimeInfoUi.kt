package app.trip.ui

/**
 * Time and delay text can each be null independently of isRealtime.
 */
internal data class RouteLegTimeInfoUi(
    val time: String?,
    val delay: String?,
    val isRealtime: Boolean,
)
