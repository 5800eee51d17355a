package app.trip.ui

/**
 * Destination and agency are required, while the stop list can be empty.
 */
data class StopsInfoUi(
    val serviceDestination: String,
    val transitAgency: String,
    val stopList: List<String>,
)
