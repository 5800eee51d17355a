/*
 * Draws two painters stacked vertically on the canvas and joins them with a rounded vertical line.
 * As a Function1<DrawScope, Unit>, an instance can be passed wherever a draw callback is expected,
 * and each invoke redraws from the stored height, thickness, position and offset.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import kotlin.Unit

class CanvasDrawLambda(
	val height: Int,
	val thickness: Int,
	val position: Offset,
	val offset: Int,
	val color: Color,
	val top: Painter,
	val bottom: Painter
) : Function1<DrawScope, Unit> {
	override fun invoke(drawScope: DrawScope) {
		// Both painters are drawn into a square of the canvas' smaller side
		val size = Size(drawScope.size.minDimension, drawScope.size.minDimension)

		// The top painter is shifted down by height minus thickness; for example, height 100 and
		// thickness 12 place it at y = 88.
		val offsetY = height - thickness.toFloat()
		drawScope.translate(left = 0f, top = offsetY) {
			with(top) { draw(size) }
		}

		// The bottom painter's top edge is position.y plus offset minus thickness; for example,
		// 300 + 20 - 12 gives y = 308.
		val offsetY2 = position.y + offset - thickness.toFloat()
		drawScope.translate(left = 0f, top = offsetY2) {
			with(bottom) { draw(size) }
		}

		// Vertical connector between the two painters
		val stroke = Offset(drawScope.size.center.x + 1f, size.height + (height - thickness) - thickness / 5 + 2f)

		// The line starts 2 px below the top painter's lower part and stops 2 px above the bottom
		// painter's top edge, both 1 px right of centre. thickness / 5 is integer division, so 12
		// gives 2.
		drawScope.drawLine(color, stroke, Offset(drawScope.size.center.x + 1f, position.y + offset - thickness.toFloat() - 2f), strokeWidth = 6f, cap = StrokeCap.Round)

		return Unit
	}
}
