package app.ui.event

// TODO Move to the "Transition" supertype
data class SignUp(
    val email: String?,
    val onboardingSecret: String?,
) : UiEvent()
