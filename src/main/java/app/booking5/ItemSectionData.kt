package app.booking5

/**
 * Data class holding all data needed to configure the item section UI.
 */
data class ItemSectionData(
    val showItemSection: Boolean,
    val description: String?
)
