/*
 * Fills tspLiveData with the cached visible TSPs whose ids appear in an allow list. Which allow
 * list is used depends on whether the operating-area state carries a booking id.
 */
package app.map5

import app.billing.result.SearchType
import app.compose.util.loadFromCache
import app.store3.DataSource
import map.TripMapConfig

class OperatingAreaFilter(
    private val viewModel: MapViewModel,
    private val source: BaseParcelable?
) {
    internal suspend operator fun invoke() {
        // bookingId is null when there is no operating-area state.
        val bookingId = viewModel.operatingAreaState?.let {
            it.bookingId
        }

        val tspId: String? = if (bookingId != null) {
            loadFromCache(
                viewModel.bookingProvider,
                bookingId
            )?.booking?.tspId
        } else null

        // With no TSP, the enabled ids come from the trip-detail or the nearby search type, chosen
        // by whether source is TripMapConfig. With a TSP, the booking-detail allow list is used
        // only if that TSP has an operating area; otherwise the list is empty, so no TSP is shown.
        val allowList = (if (tspId == null) {
            viewModel.settingProvider.getEnabledTspIds(if (source === TripMapConfig) SearchType.TMP_TRIP_DETAIL_OPERATING_AREA else SearchType.NEARBY_TSP_OPERATING_AREA)
        } else {
            viewModel.tspProvider.loadFromCache(
                tspId
            ).let { if (it?.operatingArea != null) viewModel.settingProvider.getBookingDetailAllowlist() else emptyList() }
        })

        viewModel.tspLiveData.value = viewModel.tspProvider.getVisibleTsps(DataSource.Cache).filter {
            allowList.contains(it.id)
        }
    }
}
