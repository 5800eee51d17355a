/*
 * Draws a circle of radius 30 in AlphaColors.circleColor at the centre of the draw area.
 */
package app.compose.content

import app.colorspace.AlphaColors
import androidx.compose.ui.graphics.drawscope.DrawScope

object CanvasDrawLambda : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawCircle(AlphaColors.circleColor, 30.0f)
    }
}
