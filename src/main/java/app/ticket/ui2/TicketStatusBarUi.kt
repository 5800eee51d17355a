package app.ticket.ui2

/**
 * Pairs display text with a TicketStatusType; neither may be null.
 */
data class TicketStatusBarUi(val text: String, val type: TicketStatusType)
