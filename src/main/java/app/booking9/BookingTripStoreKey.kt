package app.booking9

import app.store3.StoreKey

/**
 * Store key for booking trip data.
 */
data class BookingTripStoreKey(
    val bookingId: String
) : StoreKey() {
    /**
     * The id is the raw bookingId, the same id a BookingStoreKey with that bookingId gives.
     */
    override val id: String get() = bookingId
}
