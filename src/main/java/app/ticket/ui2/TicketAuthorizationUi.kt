package app.ticket.ui2

/**
 * OriginDestination and SingleLocation are both NoDelayItem, so either fits
 * location; details are label and text pairs, the label optional.
 */
data class TicketAuthorizationUi(
    val statusBar: TicketStatusBarUi,
    val header: TicketHeaderUi,
    val authorizationReference: String?,
    val location: NoDelayItem?,
    val validSection: TicketValidScheduleUi?,
    val details: List<Pair<String?, String>>,
    val isValidateTicketButtonVisible: Boolean = false
)
