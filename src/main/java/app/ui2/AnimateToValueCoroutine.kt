/*
 * Animates the state's offset from its current value to a fixed target inside a drag scope, and
 * marks the state as animating toward that target while it runs.
 */
package app.ui2

import app.coroutine.AnimationSpec2
import app.coroutine.AnimationUtils2
import kotlin.jvm.internal.Ref

internal class AnimateToValueCoroutine(
    private val state: BookingState2,
    private val targetValue: Float,
    private val animationSpec: AnimationSpec2
) {
    suspend operator fun DragScope2.invoke() {
        // The start offset is held in a mutable FloatRef so the update block receives the same
        // holder.
        val startOffset = Ref.FloatRef()
        startOffset.element = state.offsetValue.value
        state.targetValue.value = targetValue
        state.isAnimating.value = true
        try {
            val animatable = AnimationUtils2.createAnimatable(startOffset.element)
            animatable.animateTo(
                targetValue,
                animationSpec,
                block = AnimationUpdateLambda(this, startOffset, 0)
            )
        } finally {
            // The finally block resets the target and the flag even on cancellation or failure.
            state.targetValue.value = null
            state.isAnimating.value = false
        }
    }
}
