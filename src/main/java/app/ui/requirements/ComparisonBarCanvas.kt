/*
 * Draws a horizontal comparison bar into a DrawScope: a primary rectangle from the left edge, an
 * optional secondary rectangle joined to its end, a full-height marker line at the primary end
 * and, when the comparison is not positive, a delta rectangle just past that line. Each width is a
 * fraction of the canvas width. Each draw writes the comparison width, in dp, into markerState,
 * and the same pass reads it back to size the delta rectangle.
 */
package app.ui.requirements

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class ComparisonBarCanvas(
    private val barWidth: Float,
    private val secondaryFraction: Float,
    private val comparisonFraction: Float,
    private val barHeight: Dp,
    private val primaryColor: Color,
    private val secondaryColor: Color,
    private val comparisonColor: Color,
    private val isPositive: Boolean,
    private val deltaColor: Color,
    private val markerState: MutableState<Dp>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val primaryWidth = width * barWidth
        val secondaryWidth = width * secondaryFraction
        val comparisonWidth = width * comparisonFraction
        markerState.value = with(scope) { comparisonWidth.toDp() }
        val barHeightPx = with(scope) { barHeight.toPx() }
        // Centres the bar vertically: a 40 px tall canvas with a 20 px bar gives top = 10.
        val top = (scope.size.height - barHeightPx) / 2.0f
        scope.drawRect(
            color = primaryColor,
            topLeft = Offset(0f, top),
            size = Size(primaryWidth, barHeightPx)
        )
        if (secondaryFraction > 0f) {
            scope.drawRect(
                color = secondaryColor,
                topLeft = Offset(primaryWidth, top),
                size = Size(secondaryWidth, barHeightPx)
            )
        }
        if (comparisonFraction > 0f) {
            // The start y, 2 * top + barHeightPx, equals the canvas height, so the 2 dp line runs
            // from bottom to top at x = primaryWidth.
            scope.drawLine(
                color = comparisonColor,
                start = Offset(primaryWidth, 2.0f * top + barHeightPx),
                end = Offset(primaryWidth, 0.0f),
                strokeWidth = with(scope) { 2.0f.dp.toPx() }
            )
        }
        // Starts 1 dp right of the marker line and is as wide as the comparison width stored in
        // markerState above.
        if (comparisonFraction > 0f && !isPositive) {
            scope.drawRect(
                color = deltaColor,
                topLeft = Offset(
                    primaryWidth + with(scope) { 1.dp.toPx() },
                    top
                ),
                size = Size(
                    with(scope) { markerState.value.toPx() },
                    barHeightPx
                )
            )
        }
    }
}
