/*
 * Holds a booking's general details for the UI as one immutable value. Every field is nullable, so
 * any detail may be absent.
 */
package booking.ui

import app.model.ProductIcon
import java.time.OffsetDateTime

data class BookingGeneralDataUi(
    val tspIcon: ProductIcon?,
    val tspTitle: String?,
    val termsAndConditions: List<TermsAndConditions>?,
    val creationDate: OffsetDateTime?,
    val bookingId: String?,
    val bookingReference: String?,
    val costCenterName: String?,
    val bookingNote: String?,
    val bookingStartTime: OffsetDateTime?,
    val bookingEndTime: OffsetDateTime?
)
