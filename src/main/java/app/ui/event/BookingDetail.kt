package app.ui.event

/**
 * Open the (legacy) booking detail screen of [bookingId]; after a booking was made, with
 * [displayAdditionalServiceAds] the screen also offers the booking's additional services.
 */
data class BookingDetail(
    val displayAdditionalServiceAds: Boolean = false,
    val bookingId: String?,
) : UiEvent()
