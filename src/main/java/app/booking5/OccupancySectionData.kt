package app.booking5

/**
 * Data class holding all data needed to configure the occupancy section UI.
 */
data class OccupancySectionData(
    val text: String,
    val color: Int
)
