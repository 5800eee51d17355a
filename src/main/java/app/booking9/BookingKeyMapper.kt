package app.booking9

import app.store3.GroupedStoreKey
import com.quavatra.biz.api.msc.model.BookingData

/**
 * Maps a booking to its grouped store key, keyed by the booking id.
 */
object BookingKeyMapper : (BookingData) -> GroupedStoreKey {
    /**
     * The group part is always null, so keys differ only by bookingId.
     */
    override fun invoke(booking: BookingData) = GroupedStoreKey(null, booking.bookingId)
}
