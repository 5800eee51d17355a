package app.location.map

import androidx.compose.runtime.MutableState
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
        // ActionCollector kind 2 (an R8 bag): the event is the app bar data, stored as it comes.
        `this$0`.eventAdapter.collect { `$contentCallbackFlowList`.value = it as LocationDetailsAppBarData }
    }
}
