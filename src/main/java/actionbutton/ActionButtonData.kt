package actionbutton

/**
 * One round action button (ActionButton, ActionButtonList, the support and rental actions): its
 * icon, an optional label and content description, each given as a resource or as text, and what a
 * click does. ActionButton shows the label resource first and the text over it when both are set.
 */
data class ActionButtonData(
    val iconRes: Int,
    val labelRes: Int? = null,
    val contentDescriptionRes: Int? = null,
    val label: String? = null,
    val contentDescription: String? = null,
    val onClick: () -> Unit,
) {
    // The names ActionButton reads.
    val textRes: Int? get() = labelRes
    val text: String? get() = label
    val action: () -> Unit get() = onClick
}
