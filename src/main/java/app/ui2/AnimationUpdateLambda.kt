/*
 * Feeds each animation frame's float, read from e(), to a on the stored ScrollScope as the change
 * since the previous frame. It keeps the last seen value in the shared previousValue, so the first
 * delta of a run is measured from whatever previousValue holds when the run starts.
 */
package app.ui2

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimationUpdateLambda(
    @JvmField val animatable: ScrollScope,
    @JvmField val previousValue: Ref.FloatRef,
    @JvmField val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val animationScope = scope as X.c_2
                val current = (animationScope.e() as Number).toFloat()
                // For example, a previous value of 10 and a current value of 14 give 4; storing 14
                // makes the next frame at 15 give 1, not 5.
                val delta = current - previousValue.element
                animatable.a(delta)
                previousValue.element = (animationScope.e() as Number).toFloat()
            }
            else -> {
                val animationScope = scope as X.c_2
                val current = (animationScope.e() as Number).toFloat()
                val delta = current - previousValue.element
                animatable.a(delta)
                previousValue.element = (animationScope.e() as Number).toFloat()
            }
        }
    }
}
