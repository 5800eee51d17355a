package app.ticket

/** The status of a ticket authorization as its status bar shows it (the ticket preview's name). */
typealias TicketValidity = app.ticket.ui2.TicketStatusBarUi.Type
