/*
 * Groups a primary bar with an optional secondary bar and comparison.
 */
package app.ui.requirements

data class GalsaLiaComparisonBarsUi(
    val primary: GalsaLiaBarUi,
    val secondary: GalsaLiaBarUi?,
    val comparison: GalsaLiaComparisonUi?
)
