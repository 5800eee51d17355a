package app.trip.ui

/**
 * Warnings is never null and is empty when there are none.
 */
data class TripDetailsFooterUi(
    val copyrights: String?,
    val warnings: List<String>,
    val isRealTimeTransportUpdate: Boolean
)
