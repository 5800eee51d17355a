package app.ui.event

// TODO Move to the "Transition" supertype
data class SendSms(
    val number: String?,
) : UiEvent()
