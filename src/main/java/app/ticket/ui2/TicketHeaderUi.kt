package app.ticket.ui2

/**
 * isGold is nullable, giving a third state besides true and false.
 */
data class TicketHeaderUi(
    val text: String,
    val tripClassLabel: String?,
    val isGold: Boolean?
)
