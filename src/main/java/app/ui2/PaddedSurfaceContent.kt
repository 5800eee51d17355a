@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Shape
import app.ui.compose.StateUpdateLambda
import app.base.ScreenLambda
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.internal.composableLambda

/**
 * Composable content that draws a full-width surface whose placement is written to [state].
 */
class PaddedSurfaceContent(
    val modifier: O0.p_2,
    val padding: Float,
    val shape: Shape,
    val color: Long,
    val contentColor: Long,
    val elevation: Float,
    val state: MutableState<Any?>,
    val content: Function2<*, *, *>,
    innerContent: ComposableLambda
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Stored as Function3<Any?, Any?, Any?, Any?> and cast back to ComposableLambda when the surface content is built.
     */
    val innerContent: Function3<Any?, Any?, Any?, Any?> = innerContent

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as B0.t_2).skipping) {
            composer.V()
        } else {
            // The surface is made full width, then padding is applied before the placement
            // callback is attached.
            val sizedModifier = androidx.compose.foundation.layout.d_2.j(
                modifier.fillMaxWidth(1.0f), padding
            )
            val composerImpl = composer as B0.t_2
            composerImpl.startReplaceGroup(750598275)
            // A StateUpdateLambda over state is built and passed to m0 only when Q() yields
            // Composer.a; any other value from Q() is used as the callback as is.
            var onPlacedCallback = composerImpl.rememberedValue()
            if (onPlacedCallback === Composer.Empty) {
                val state = this.state
                onPlacedCallback = StateUpdateLambda(5, state)
                composerImpl.updateRememberedValue(onPlacedCallback)
            }
            val onPlaced = onPlacedCallback as Function1<*, *>
            composerImpl.endReplaceGroup()
            val placedModifier = androidx.compose.ui.layout.a_2.d(sizedModifier, onPlaced)

            val slot = innerContent as ComposableLambda
            val content = this.content
            val surfaceContent = composableLambda(composerImpl, -420478217, true, ScreenLambda(4, content, slot))

            cj.a_2.p(placedModifier, shape, color, contentColor, null, elevation, surfaceContent, composerImpl, 1572864, 16)
        }
    }
}
