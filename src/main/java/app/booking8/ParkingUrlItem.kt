/*
 * Pairs a possibly null URL with its booking type.
 */
package app.booking8

data class ParkingUrlItem(
    val url: String?,
    val type: BookingType,
)
