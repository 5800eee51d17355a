/*
 * Forwards locations downstream and, after a non-cache location, re-fetches its group's details on
 * the group's polling interval. Cache values pass on only when polling isn't skipped and never
 * start a poll. Emit stays suspended while the ticker is collected.
 */
package app.favorites

import app.msc.service.ResultOrder
import app.store3.DataSource
import app.util.DurationUtils
import app.util.tickerFlow
import com.quavatra.biz.api.msc.model.Location
import kotlinx.coroutines.flow.FlowCollector

class PollingIntervalCollector(
    private val downstreamCollector: FlowCollector<Location>,
    private val skipPolling: Boolean,
    private val locationGroupRepository: LocationDetailsRepository,
    private val locationGroupId: String,
    private val tspId: String,
    private val locationGroupFilter: ResultOrder,
    private val locations: MutableList<String>?
) : FlowCollector<Pair<Location, DataSource>> {

    override suspend fun emit(value: Pair<Location, DataSource>) {
        val location = value.first
        val dataSource = value.second
        if (dataSource == DataSource.Cache) {
            if (!skipPolling) {
                downstreamCollector.emit(location)
            }
            return
        }
        downstreamCollector.emit(location)

        // The lookup uses the location's own ids, while the poll below uses the constructor's ids.
        val locationGroup = locationGroupRepository.locationGroupStore.getLocationGroup(
            location.locationGroupId, location.tspId
        )
        // Without a group or a parsable interval, the location is forwarded once and not polled.
        val pollingInterval = DurationUtils.parse(locationGroup?.pollingInterval) ?: return

        pollingInterval.seconds.tickerFlow().collect {
            // Refreshed results go straight to downstreamCollector, so polled values never start a
            // nested poll.
            locationGroupRepository.collectLocationGroupDetails(
                locationGroupId,
                tspId,
                locationGroupFilter = locationGroupFilter,
                locationFilter = locations,
                forceRefresh = true
            ).collect(downstreamCollector)
        }
    }
}
