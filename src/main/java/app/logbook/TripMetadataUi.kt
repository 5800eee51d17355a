package app.logbook

/**
 * Trip metadata shown in the UI.
 *
 * @property carbonEmissions may be null
 * @property calories may be null
 */
data class TripMetadataUi(
    val date: String,
    val duration: String,
    val carbonEmissions: String?,
    val calories: Int?
)
