/*
 * Captures a door item and a nullable-string callback as a no-argument action. item.doorId is read
 * each time the action runs.
 */
package app.ui.dates

import app.booking5.DoorUiData

internal class TextClickAction(
    private val onClick: (String?) -> Unit,
    private val item: DoorUiData,
    private val variant: Int,
): () -> Unit {
    override fun invoke() {
        // Every variant forwards the item's door id.
        when (variant) {
            0 -> onClick(item.doorId)
            1 -> onClick(item.doorId)
            else -> onClick(item.doorId)
        }
    }
}
