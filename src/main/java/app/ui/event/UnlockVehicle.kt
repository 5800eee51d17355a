package app.ui.event

// TODO Move to the "Transition" supertype
data class UnlockVehicle(
    val bookingId: String?,
    val tspId: String?,
) : UiEvent()
