/*
 * Seat counts for a car product; either may be absent.
 */
package booking.viewdata

data class CarSeatsViewData(
    val seatsOffered: Int?,
    val seatsLeft: Int?
)
