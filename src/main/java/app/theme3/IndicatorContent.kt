/*
 * Re-runs the page indicator composable with the modifier, pager state, page count, colour, dot
 * sizes and dot counts it captured, so the composer can invoke it again on its own. The flags
 * handed on come from the captured parentChanged value; the changed argument passed to invoke is
 * not used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.theme3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.helpers.AppHelpers
import datastore.DataStoreEditor
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

class IndicatorContent(
    @JvmField val modifier: Modifier,
    pagerState: DataStoreEditor,
    @JvmField val pageCount: Int,
    @JvmField val color: Long,
    @JvmField val dotRadius: Float,
    @JvmField val dotSpacing: Float,
    @JvmField val visibleDotCount: Int,
    @JvmField val edgeDotCount: Int,
    @JvmField val selectedDotRadius: Float,
    @JvmField val parentChanged: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @JvmField
    val pagerState: PagerState = pagerState

    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of parentChanged before updateChangedFlags adjusts the value for the
        // nested call.
        val flags = updateChangedFlags(parentChanged or 1)
        AppHelpers.renderPageIndicator(modifier, pagerState as DataStoreEditor, pageCount, color, dotRadius, dotSpacing, visibleDotCount, edgeDotCount, selectedDotRadius, composer, flags)
    }
}
