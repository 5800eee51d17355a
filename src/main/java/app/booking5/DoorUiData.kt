package app.booking5

/**
 * Data class holding all data needed to configure a door UI item.
 *
 * @property text The display text for the door
 * @property doorId The door's identifier, if any
 */
data class DoorUiData(
    val text: String,
    val doorId: String?
)
