package app.booking.detail

import app.ui.event.UiEvent

/**
 * The callback a screen sends its actions through: the home screen's `onSendAction`, which the main screen wires to
 * the navigator (each action is a [UiEvent]).
 */
typealias ActionDispatcher = (UiEvent) -> Unit
