package app.ticket.ui2

/**
 * A location line of a ticket: an origin and destination pair ([OriginDestination]) or one
 * templated label ([SingleLocation]).
 */
sealed interface NoDelayItem
