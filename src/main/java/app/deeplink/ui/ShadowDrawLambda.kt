package app.deeplink.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Draws a small dot over a node's content.
 */
internal class ShadowDrawLambda(val elevation: Dp, val color: Color) : Lambda<Unit>(1), Function1<ContentDrawScope, Unit> {
		override fun invoke(scope: ContentDrawScope) {
				// Content is drawn first so the circle lands on top of it.
				scope.drawContent()
				val r = with(scope) { 4.dp.toPx() }
				val f = with(scope) { elevation.toPx() }
				// The centre x is the elevation and the centre y is the node's height. At
				// density 2, with 3.dp elevation on a 200x80px node, an 8px-radius circle sits at
				// (6, 80), on the bottom edge.
				scope.drawCircle(color, r, Offset(f, scope.size.height))
		}
}
