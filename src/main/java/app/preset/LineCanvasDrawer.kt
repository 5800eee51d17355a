package app.preset

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

/**
 * Draws two dots, centred horizontally at [startY] and [endY], joined by a vertical line.
 */
class LineCanvasDrawer(
    val startY: Float,
    val endY: Float,
    val radius: Int,
    val color: Long,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(d: DrawScope) {
        val radiusPx = radius.toFloat()

        // Both dots take their x from the centre, so only their y differs.
        val startX = d.center.x
        val start = Offset(startX, startY)
        d.drawCircle(Color(color.toULong()), radiusPx, start)

        val endX = d.center.x
        val end = Offset(endX, endY)
        d.drawCircle(Color(color.toULong()), radiusPx, end)

        // Draw vertical line
        val lineStart = Offset(d.size.center.x, startY)
        val lineEnd = Offset(d.size.center.x, endY)
        // Stroke width 3f. The line spans startY to endY, joining the two dot centres.
        d.drawLine(Color(color.toULong()), lineStart, lineEnd, 3f)
    }
}
