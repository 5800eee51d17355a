package app.routing

import app.ui.event.UiEvent

/** Navigation to the selection screen, which the feedback form's sheet launcher opens. */
class SelectionScreen : UiEvent()
