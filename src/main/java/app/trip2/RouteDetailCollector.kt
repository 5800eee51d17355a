/*
 * Watches state.j() through snapshotFlow and hands each new value to EffectHandler(activity, 15).
 * snapshotFlow skips repeated values and never completes, so collect suspends until cancelled.
 */
package app.trip2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.ridesharing2.EffectHandler
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity

class RouteDetailCollector(
    val state: PagerState,
    val activity: RouteDetailActivity,
) {
    suspend fun collect() {
        val flow = snapshotFlow(StopIndexProvider(state, 0))
        flow.collect(EffectHandler(activity, 15))
    }
}
