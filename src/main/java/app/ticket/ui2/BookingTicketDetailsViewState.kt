/*
 * State for a booking ticket details view: a title, authorizations, nullable metrics and general
 * data, and two button-visibility flags.
 */
package app.ticket.ui2

import booking.ui.BookingGeneralDataUi
import booking.ui.BookingMetricsUi

data class BookingTicketDetailsViewState(
    val title: String,
    val authorizations: List<TicketAuthorizationUi>,
    val bookingMetrics: BookingMetricsUi?,
    val generalData: BookingGeneralDataUi?,
    val cancelButtonVisible: Boolean,
    val receiptButtonVisible: Boolean
)
