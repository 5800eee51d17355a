package app.rental.ui

import app.ui.event.UiEvent

/** A screen that handles the navigation events (UiEvent) of its view models itself (BookingDetailActivity). */
interface UiEventHandler {
    fun navigateTo(uiEvent: UiEvent)
}
