package app.booking5

/**
 * Data class holding all data needed to configure the parking section UI.
 */
data class ParkingSectionData(
    val licensePlate: String?,
    val title: String?,
    val text: String?,
    val address: String?,
    val termsOfServiceUrl: String?,
    val doors: List<DoorUiData>
)
