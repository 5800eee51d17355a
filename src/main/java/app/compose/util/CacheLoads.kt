package app.compose.util

import app.billing.result.BookingProvider
import com.quavatra.biz.api.msc.model.BookingData

/** The booking [bookingId] as the booking store has it cached (no network call); null when it isn't cached. */
suspend fun loadFromCache(bookingProvider: BookingProvider, bookingId: String): BookingData? =
    bookingProvider.loadFromCache(bookingId)
