package app.ui.event

// TODO Move to the "Transition" supertype
data class VersionUpdate(val updateVersionUrl: String?) : UiEvent()
