package app.ui.event

/**
 * Opens the recurring-ride editor for a new recurring ride offer (no ride id: its "input-start" mode); the ride-type
 * choice's recurring-ride button posts it.
 */
object CreateOffer : UiEvent()
