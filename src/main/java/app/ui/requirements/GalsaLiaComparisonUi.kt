/*
 * Comparison text for a bar: delta label, isPositive flag, compare label.
 */
package app.ui.requirements

data class GalsaLiaComparisonUi(
    val deltaLabel: String,
    val isPositive: Boolean,
    val compareLabel: String
)
