package app.ticket.ui2

/**
 * OriginDestination and SingleLocation are both NoDelayItem, so either fits
 * ticketOriginDestination or details.
 */
data class TicketAuthorizationUi(
    val statusBar: TicketStatusBarUi,
    val header: TicketHeaderUi,
    val authorizationReference: String?,
    val ticketOriginDestination: NoDelayItem?,
    val ticketValidSchedule: TicketValidScheduleUi?,
    val details: List<NoDelayItem>,
    val isValidateTicketButtonVisible: Boolean = false
)
