package app.booking5

/**
 * Screen state holding the current open door state for UI updates.
 */
data class OpenDoorState(
    val isOpeningDoorInProgress: Boolean,
    val isOpeniningDoorId: String?
)
