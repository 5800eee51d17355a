/*
 * Captures a bar row's settings and renders them through BarRows.LabeledValueRow when invoked.
 * primaryLabel is passed as the row's label and secondaryLabel as its value, and either may be
 * null.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.bars.BarRows

internal class GalsaLiaBarComposable(
    private val modifier: Modifier,
    private val primaryLabel: String?,
    private val secondaryLabel: String?,
    private val barWidth: Float,
    private val barHeight: Float,
    private val color: Color,
    private val secondaryColor: Color
) {
    @Composable
    operator fun invoke() = BarRows.LabeledValueRow(
        modifier = modifier,
        label = primaryLabel,
        value = secondaryLabel,
        barWidth = barWidth,
        barHeight = barHeight,
        color = color,
        secondaryColor = secondaryColor
    )
}
