/*
 * Collects the device location flow, passing each update through BuildSectionsContinuation before
 * FlowCollector3 receives it.
 */
package app.location.map

import app.flow.FlowCollector3
import kotlinx.coroutines.flow.onEach

class LoadLocationsCoroutine(
    private val `this$0`: LocationMarkerMapper
) {
    suspend operator fun invoke() {
        `this$0`.deviceLocationProvider.observeLocation()
            .onEach(BuildSectionsContinuation(`this$0`, null))
            .collect(FlowCollector3(`this$0`, 17))
    }
}
