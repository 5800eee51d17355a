package app.ticket.ui

/**
 * The data-binding variable ids of the ticket rows: BookingAuthorizationBinding.setVariable takes
 * its AuthorizationItem under id 10.
 */
object BR {
    const val item = 10
}
