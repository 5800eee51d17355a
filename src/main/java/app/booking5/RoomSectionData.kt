/*
 * Carries the room section's visibility flag, descriptive texts, wheelchair flag, contact details
 * and optional feature icons.
 */
package app.booking5

import app.geo.BelviTixDto

data class RoomSectionData(
    val showRoomSection: Boolean,
    val description: String?,
    val roomCapacityString: String?,
    val wheelchairAccessible: Boolean,
    val address: String?,
    val phoneNumber: String?,
    val featureIcons: List<BelviTixDto>?,
)
