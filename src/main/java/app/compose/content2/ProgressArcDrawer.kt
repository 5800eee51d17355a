/*
 * Renders a two-layer ring each time it is invoked with a DrawScope. The full circle is drawn
 * first, then one arc whose start and length come from four animated values. These values are read
 * at draw time rather than stored.
 */
package app.compose.content2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.colorspace.ColorUtils
import app.coroutine.AnimatedTarget
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.max

/** Draws a full circle in [color], then the animated arc in [trackColor] on top of it. */
class ProgressArcDrawer(
    val color: Long,
    val center: ArcPlacement,
    val strokeWidth: Float,
    val trackColor: Long,
    indexState: AnimatedTarget,
    progressState: AnimatedTarget,
    targetState: AnimatedTarget,
    offsetState: AnimatedTarget,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    /**
     * The states are widened to State and read through value. Later, targetState is cast back to
     * AnimatedTarget to reach its valueState.
     */
    val indexState: State<*> = indexState
    val progressState: State<*> = progressState
    val targetState: State<*> = targetState
    val offsetState: State<*> = offsetState

    override fun invoke(p1: DrawScope) {
        drawArc(p1, 0f, 360f, color, center)
        // Each index step turns the arc by 216 degrees, wrapped by 360: index 1 gives 216, index 2
        // gives 72 and index 3 gives 288.
        val rotation = (indexState.value as Number).toInt() * 216f % 360f
        val sweep = (targetState as AnimatedTarget).valueState.value as Number
        // The sweep is the absolute gap between progress and the target's valueState, so either
        // value may be the larger one. The max below keeps the sweep passed on at 0.1 or more.
        val sweepAngle = abs((progressState.value as Number).toFloat() - sweep.toFloat())
        // For example, rotation 72, offset 0, target value 10 and intsEqual true give 72 - 90 + 0
        // + 10 = -8.
        val start =
            (rotation + -90f + (offsetState.value as Number).toFloat() + (targetState.valueState.value as Number).toFloat()) + if (ColorUtils.intsEqual(
                    center.direction,
                    0
                )
            ) 0f else strokeWidth / (arcSize / 2) * 57.29578f / 2
        drawArc(
            p1,
            start,
            max(sweepAngle, 0.1f),
            trackColor,
            center
        )
    }
}
