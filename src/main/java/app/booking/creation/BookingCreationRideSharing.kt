/*
 * Holds the ride-sharing communities and passenger message, empty by default.
 */
package app.booking.creation

data class BookingCreationRideSharing(
    val communities: List<Any>? = null,
    val passengerMessage: String = "",
)
