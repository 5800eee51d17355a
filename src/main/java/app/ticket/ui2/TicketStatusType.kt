package app.ticket.ui2

/** The status of a ticket authorization as its status bar shows it. */
typealias TicketStatusType = TicketStatusBarUi.Type
