package app.ui.event

// TODO Move to the "Transition" supertype
class EmailInput(
    val email: String,
    val secret: String?,
) : UiEvent()
