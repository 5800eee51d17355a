package app.ui.event

// TODO Move to the "Transition" supertype
data class Unauthenticated(
    val showBackButton: Boolean,
    val email: String? = null,
    val secret: String? = null,
) : UiEvent()
