/*
 * Holds every gauge setting and, when invoked in composition, passes them to DrawGauge by name.
 * deltaColor becomes the tertiary color and markerColor the transparent color.
 */
package app.ui.requirements

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.charging.DrawGauge

class ComparisonIndicatorComposable(
    private val width: Float,
    private val height: Float,
    private val cornerRadius: Float,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val deltaColor: Color,
    private val markerColor: Color,
    private val isPositive: Boolean
) {
    @Composable
    operator fun invoke() = DrawGauge(
        width = width,
        height = height,
        cornerRadius = cornerRadius,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        tertiaryColor = deltaColor,
        transparentColor = markerColor,
        isPositive = isPositive
    )
}
