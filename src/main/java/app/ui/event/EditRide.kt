package app.ui.event

// TODO Move to the "Transition" supertype
data class EditRide(
    val id: String,
    val isRecurring: Boolean
) : UiEvent()
