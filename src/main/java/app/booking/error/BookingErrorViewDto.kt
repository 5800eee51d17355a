/*
 * Holds the values a booking error view displays, including optional support hotline details and a
 * nullable callback for calling support.
 */
package app.booking.error

import app.booking4.BookingEventHandler

data class BookingErrorViewDto(
    val text: String?,
    val message: String?,
    val description: String?,
    val isErrorState: Boolean,
    val bookingId: String?,
    val mspSupportHotline: String?,
    val mspTitle: String?,
    val onCallSupportAction: ((BookingEventHandler) -> Unit)?,
)
