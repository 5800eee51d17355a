package app.preset

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import kotlin.jvm.internal.Lambda

/**
 * Draws two dots, centred horizontally at [startY] and [endY], joined by a vertical line.
 */
class LineCanvasDrawer(
    val startY: Float,
    val endY: Float,
    val radius: Int,
    val color: Long,
) : Lambda<Unit>(1), Function1<X0.d_2, Unit> {

    override fun invoke(d: X0.d_2) {
        val radiusPx = radius.toFloat()

        // Both dots take their x from d.p0(), so only their y differs.
        val startX = U0.c_2.e(d.p0())
        val start = Offset(startX, startY)
        X0.d_2.f(d, color, radiusPx, start, null, 120)

        val endX = U0.c_2.e(d.p0())
        val end = Offset(endX, endY)
        X0.d_2.f(d, color, radiusPx, end, null, 120)

        // Draw vertical line
        val lineStart = Offset(U0.c_2.e(d.b().center), startY)
        val lineEnd = Offset(U0.c_2.e(d.b().center), endY)
        // Stroke width 3f. The line spans startY to endY, joining the two dot centres.
        X0.d_2.l(d, color, lineStart, lineEnd, 3f, 0, 496)
    }
}
