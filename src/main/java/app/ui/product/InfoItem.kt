package app.ui.product

/**
 * One row of a booking's additional data (BookingAdditionalDataView): a [title] label above its [text].
 */
data class InfoItem(
    val title: String?,
    val text: String,
)
