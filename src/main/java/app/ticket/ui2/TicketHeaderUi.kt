/*
 * Header name with an optional travel class; the first-class flag is nullable.
 */
package app.ticket.ui2

data class TicketHeaderUi(
    val name: String,
    val travelClass: String?,
    val isFirstClassTicket: Boolean?
)
