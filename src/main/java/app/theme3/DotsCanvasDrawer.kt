/*
 * Draws a row of page indicator dots, centred on the current page and sliding with the pager's
 * scroll fraction. Each dot's distance from the centre picks its radius: within half a step it
 * gets the selected radius, within the visible range the normal radius, and beyond that it shrinks
 * through the interpolator. Positions are recomputed from currentPage and the pager offset on
 * every draw.
 */
package app.theme3

import android.view.animation.DecelerateInterpolator
import app.callback.AnimatableOffset
import androidx.compose.runtime.State
import app.compose.util.packFloats
import datastore.DataStoreEditor
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Lambda

class DotsCanvasDrawer(
    @JvmField val dotCount: Int,
    @JvmField val currentPage: State,
    pagerState: DataStoreEditor,
    @JvmField val dotRadius: Int,
    @JvmField val spacing: Int,
    @JvmField val color: Long,
    @JvmField val selectedDotRadius: Int,
    @JvmField val visibleDotCount: Int,
    @JvmField val interpolator: DecelerateInterpolator,
    @JvmField val edgeDotCount: Int,
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    @JvmField
    val pagerState: PagerState = pagerState

    override fun invoke(drawScope: DrawScope) {
        val width = Size.width(drawScope.size)
        // Horizontal offset of each dot relative to the current page, including the scroll fraction
        val offsets = (0 until dotCount).map {
            // Index is relative to the current page: dot 3 on page 1 gives 2, so with dotRadius 4,
            // spacing 6 (step 14) and fraction 0.5 the offset is 0.5 * 14 + 2 * 14 = 35.
            val index = it - (currentPage.value as Number).toInt()
            val step = dotRadius * 2 + spacing
            (pagerState.position.offsetState as AnimatableOffset).floatValue * step + index * step
        }
        for (offset in offsets) {
            // Positive offsets put dots left of centre.
            val x = width / 2 - offset
            val selectedRadius = selectedDotRadius.toFloat()
            val distance = Math.abs(offset)
            val diameter = dotRadius * 2
            val step = diameter + spacing
            val fullSizeLimit = visibleDotCount / 2f * step
            // Centre dot is drawn selected, visible dots at full size, outer dots shrink towards the edge
            val radius: Float
            // step / 2 is integer division, so a step of 15 gives a threshold of 7.
            if (distance < step / 2) {
                radius = selectedRadius
            } else if (distance <= fullSizeLimit) {
                radius = dotRadius.toFloat()
            } else {
                // With visibleDotCount 5, edgeDotCount 2, step 14 and diameter 8, the outer limit
                // is (8 * 14 + 8) / 2.01 ≈ 59.7, so fraction falls from 1 at distance 35 to 0 near
                // 59.7.
                val fraction = 1 - (distance - fullSizeLimit) / (((edgeDotCount * 2 + visibleDotCount - 1) * step + diameter) / 2.01f - fullSizeLimit)
                radius = interpolator.getInterpolation(fraction) * dotRadius
            }
            // Every dot's centre sits one selected radius below the top edge.
            val center = packFloats(x, selectedRadius)
            DrawScope.drawCircle(drawScope, color, radius, center, null, 120)
        }
    }
}
