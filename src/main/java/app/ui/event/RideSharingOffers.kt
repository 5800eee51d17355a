package app.ui.event

// TODO Move to the "Transition" supertype
data class RideSharingOffers(
    val rideId: String? = null,
    val isRecurring: Boolean = false,
    val showPastOffers: Boolean = false,
) : UiEvent()
