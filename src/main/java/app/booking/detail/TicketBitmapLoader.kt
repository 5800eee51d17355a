package app.booking.detail

import app.booking.summary.BookingCard
import app.cache.BitmapProvider
import app.model.AppBuildInfo
import com.quavatra.biz.api.msc.model.BookingData

/**
 * Loads the operator icon bitmap for a booking, then maps the booking and the icon
 * to a ticket card.
 */
class TicketBitmapLoader(
    private val bitmapProvider: BitmapProvider,
    private val appBuildInfo: AppBuildInfo,
) {
    /**
     * Loads the operator bitmap for [booking] and returns the card built from both.
     */
    suspend fun load(booking: BookingData) = run {
        val tspId = booking.booking.tspId
        // The icon is looked up by the booking's tspId before mapping, so the card is built with
        // that operator's icon.
        val icon = bitmapProvider.loadIcon(tspId)
        // Cards built here always take the compact date (the day-month badge, no ride-sharing state).
        BookingCard.mapper.fromBooking(booking, icon, true)
    }
}
