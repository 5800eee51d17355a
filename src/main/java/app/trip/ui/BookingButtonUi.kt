package app.trip.ui

/**
 * Display data for a booking button, and the price label may be null.
 */
data class BookingButtonUi(
    val text: String,
    val productPrice: String?,
    val isPriceEstimated: Boolean,
    val selectionMenuEnabled: Boolean,
)
