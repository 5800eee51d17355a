/*
 * Immutable value pairing a card list with a button flag, compared by value.
 */
package app.booking.viewmodel

public data class UpcomingEventsState(
    val nextEventCards: List<*>,
    val showAllEventsButton: Boolean,
)
