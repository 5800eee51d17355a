package app.trip.ui

/**
 * Display data for a booking button, and the main price label may be null.
 */
internal data class BookingButtonUi(
    val buttonTitle: String,
    val mainPriceLabel: String?,
    val isEstimated: Boolean,
    val isMultipleOffers: Boolean,
)
