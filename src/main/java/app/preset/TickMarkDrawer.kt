package app.preset

import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.Color

/**
 * Draws a dot in the centre of the canvas.
 */
class TickMarkDrawer(arity: Int) : Lambda<Unit>(arity), Function1<DrawScope, Unit> {
    /**
     * Draws a circle whose radius is a sixth of the canvas size, colored black.
     *
     * @param d the canvas to draw the circle on
     */
    override fun invoke(d: DrawScope) {
        // Radius is the smaller side / 6; for example, 36 gives 6.
        d.drawCircle(Color.Black, d.size.minDimension / 6.0f)
    }

    companion object {
        /**
         * The drawer holds no state, so one shared instance serves every call.
         */
        @JvmField
        val INSTANCE = TickMarkDrawer(1)
    }
}
