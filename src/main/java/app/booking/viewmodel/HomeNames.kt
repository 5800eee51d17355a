package app.booking.viewmodel

/**
 * The action the home screen sends through its onSendAction / onAction callbacks (app.booking.detail.ActionDispatcher
 * takes the same): a navigation event.
 */
typealias ActionWrapper = app.ui.event.UiEvent
