/*
 * Suspending action that installs a new anchor map on the state. It reads the current anchors
 * first, because updateAnchors needs both the old and the new maps. It then sets the anchors,
 * clears resistance, wraps the thresholds and converts valueDp to pixels.
 */
package app.ui2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui2.ContentLambdaWrapper
import kotlinx.coroutines.CoroutineScope

class ChipStateUpdater(
    val state: BookingState2,
    val options: Map<Any?, Any?>,
    resistance: app.compose.content2.N2_2?,
    val density: Density,
    val content: Function2<Any?, Any?, Any?>,
    val valueDp: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val oldOptions = state.currentAnchors()
        state.anchorsState.value = options
        state.resistanceState.value = null
        state.thresholdsState.value = ContentLambdaWrapper(options, content, density)
        // For example, 56 dp at density 2 gives 112 px.
        state.velocityThresholdState.value = with(density) { valueDp.dp.toPx() }
        state.updateAnchors(oldOptions, options)
    }
}
