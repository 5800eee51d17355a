package app.ticket.ui2

/**
 * Pairs display text with a TicketStatusType; neither may be null.
 */
data class TicketStatusBarUi(val text: String, val type: TicketStatusType) {

    /**
     * Which state the ticket's status bar shows: not valid yet (also a ticket valid only nearby),
     * active, or expired.
     */
    enum class Type {
        NOT_YET_VALID,
        ACTIVE,
        EXPIRED
    }
}
