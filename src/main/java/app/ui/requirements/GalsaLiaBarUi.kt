/*
 * Bar row data; percentUnfilled is stored as one minus percentFilled.
 */
package app.ui.requirements

data class GalsaLiaBarUi(
    val dateLabel: String?,
    val consumptionLabel: String?,
    val percentFilled: Float
) {
    val percentUnfilled = 1f - percentFilled
}
