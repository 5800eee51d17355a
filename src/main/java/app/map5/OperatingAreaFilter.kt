package app.map5

import app.billing.result.SearchType
import app.util.compose.AppHelpers
import app.data.loadFromCache
import app.store3.DataSource

class OperatingAreaFilter(
    private val viewModel: MapViewModel,
    private val source: BuildLegContinuation
) {
    internal suspend operator fun invoke() {
        val bookingId = viewModel.operatingAreaState?.let {
            it.bookingId
        }

        // No booking, no cached booking or no tspId falls back to the enabled ids for the search
        // type.
        val tspId: String? = if (bookingId != null) {
            loadFromCache(
                viewModel.bookingProvider,
                bookingId
            )?.booking?.tspId
        } else null

        val allowList = (if (tspId == null) {
            viewModel.settingProvider.getEnabledTspIds(if (source is FilterStyledLegContinuation) SearchType.TMP_TRIP_DETAIL_OPERATING_AREA else SearchType.NEARBY_TSP_OPERATING_AREA)
        } else {
            // A booking's TSP without an operating area yields an empty list, so no TSPs are
            // published.
            AppHelpers.loadTsp(
                viewModel.tspProvider,
                tspId
            ).let { if (it?.operatingArea != null) viewModel.settingProvider.getBookingDetailAllowlist() else emptyList() }
        })

        // Only TSPs already in the cache can be published.
        viewModel.tspLiveData.value = viewModel.tspProvider.getTsps(DataSource.Cache).filter {
            allowList.contains(it.id)
        }
    }
}
