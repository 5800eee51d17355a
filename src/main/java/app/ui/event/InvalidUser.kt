package app.ui.event

import app.duration.ParcelableValue

// TODO Move to the "Transition" supertype
data class InvalidUser(
    val invalidUserState: ParcelableValue,
) : UiEvent()
