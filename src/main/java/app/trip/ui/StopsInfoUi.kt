package app.trip.ui

/**
 * Direction and provider are required, while stops can be an empty list.
 */
internal data class StopsInfoUi(
    val direction: String,
    val provider: String,
    val stops: List<Stop>,
)
