package app.booking5

/**
 * Data class holding all data needed to configure the book section UI.
 */
data class BookSectionData(
    val bookButtonVisible: Boolean,
    val bookButtonEnabled: Boolean,
    val bookButtonText: String?
)
