package app.ui.event

// TODO Move to the "Transition" supertype
data class GalsaLiaList(val id: String) : UiEvent()
