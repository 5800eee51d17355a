/*
 * Holds the display data for one booking summary card, built by the shared mapper in the
 * companion.
 */
package app.booking.summary

import android.graphics.Bitmap
import app.ui.event.UiEvent

data class BookingCard(
        val productName: String,
        val dateText: String?,
        val dateStyle: ValueType,
        val timeRange: String?,
        val image: Bitmap?,
        val bookingRef: UiEvent?,
        val ticket: Boolean,
        val rideSharingState: RequestStatus?,
        val bookingState: ErrorKind?
) {
    companion object {
        /**
         * One mapper instance with no fields serves every caller.
         */
        val mapper = BookingCardMapper()
    }
}
