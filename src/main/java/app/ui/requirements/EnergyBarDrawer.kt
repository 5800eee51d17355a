/*
 * Draws a fixed 20 dp tall bar along the top of a DrawScope: a primary rectangle from the left
 * edge and, when secondaryFraction is positive, a secondary rectangle starting where the primary
 * one ends.
 */
package app.ui.requirements

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class EnergyBarDrawer(
    private val fraction: Float,
    private val secondaryFraction: Float,
    private val color: Color,
    private val secondaryColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        // With a 300 px width, fraction 0.5 and secondaryFraction 0.2, the primary rectangle spans
        // 0 to 150 and the secondary spans 150 to 210.
        val primaryWidth = width * fraction
        val secondaryWidth = width * secondaryFraction
        val barHeight = with(scope) { 20.dp.toPx() }
        scope.drawRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(primaryWidth, barHeight)
        )
        if (secondaryFraction > 0f) {
            scope.drawRect(
                color = secondaryColor,
                topLeft = Offset(primaryWidth, 0f),
                size = Size(secondaryWidth, barHeight)
            )
        }
    }
}
