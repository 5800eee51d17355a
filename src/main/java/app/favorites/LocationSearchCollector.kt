/*
 * Collects a source flow through a PollingIntervalCollector. That collector is given the refresh
 * flag, the repository and lookup arguments, and the caller's Location collector.
 */
package app.favorites

import app.msc.service.LocationRequest
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationSearchCollector(
    private val collector: Flow<Any?>,
    private val refresh: Boolean,
    private val repository: LocationDetailsRepository,
    private val key: String,
    private val tag: String,
    private val request: LocationRequest,
    private val filters: List<Location>
) {


    suspend fun collect(flow: FlowCollector<Location?>) {
        // Nothing is emitted here directly; every value reaching flow passes through the wrapping
        // collector.
        collector.collect(
            PollingIntervalCollector(
                flow,
                refresh,
                repository,
                key,
                tag,
                request,
                filters
            )
        )
    }

}
