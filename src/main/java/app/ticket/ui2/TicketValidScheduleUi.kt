/*
 * Holds start and end times as strings; either may be null.
 */
package app.ticket.ui2

data class TicketValidScheduleUi(val startTime: String?, val endTime: String?)
