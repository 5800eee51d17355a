package app.location.map

import androidx.compose.runtime.MutableState
import app.navigation.ActionCollector
import app.geo.LocationDetailsAppBarData

class CollectDetailCoroutine(
    private val `this$0`: LocationMarkerMapper,
    private val `$contentCallbackFlowList`: MutableState<LocationDetailsAppBarData?>
) {
    /**
     * Suspends while eventAdapter is collected; each event goes to an ActionCollector holding the
     * shared state.
     */
    suspend operator fun invoke() {
        `this$0`.eventAdapter.collect(ActionCollector(2, `$contentCallbackFlowList`))
    }
}
