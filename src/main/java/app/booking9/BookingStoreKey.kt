package app.booking9

import app.store3.StoreKey

/**
 * Store key for booking data.
 */
data class BookingStoreKey(
    val bookingId: String
) : StoreKey() {
    /**
     * The id is the raw bookingId, the same id a BookingTripStoreKey with that bookingId gives.
     */
    override val id: String get() = bookingId
}
