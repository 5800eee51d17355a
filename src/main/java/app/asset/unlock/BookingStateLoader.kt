/*
 * Loads one cached booking and pushes its fields into the view model's holders, finishing with
 * LoadedState. The Bluetooth permission check comes first. The TSP lookup runs only after the
 * booking's tspId has been published, and it uses a key read back from message.
 */
package app.asset.unlock

import V4.LoadedState
import app.cache.loadFromCache
import app.util.compose.AppHelpers
import app.availability3.AppResources

class BookingStateLoader(
    private val viewModel: AssetAccessViewModel,
    private val bookingId: String?,
) {
    suspend fun load() {
        // The permission is requested once through c() and checked again; if it is still missing,
        // events.f(true) is sent and nothing is loaded.
        if (!viewModel.bluetoothPermissionProvider.b()) {
            viewModel.bluetoothPermissionProvider.c()
            if (!viewModel.bluetoothPermissionProvider.b()) {
                viewModel.events.f(true)
                return
            }
        }

        // A null bookingId or a cache miss returns silently, leaving the status holder unchanged.
        val id = bookingId ?: return
        val booking = loadFromCache(viewModel.bookingProvider, id) ?: return

        val operation = booking.booking.priveRex.availableOperations
            ?.`return`
        viewModel.forceRefresh = operation?.coordinateRequired

        val vehicle = booking.booking.priveRex.vehicleOnDemandDetails
            ?.vehicle
        viewModel.accessData = vehicle?.donkeyRepublicAssetAccessData

        val tspId = booking.booking.tspId
        viewModel.mutableMessage.m(tspId)

        val key = viewModel.message.a.value as String
        val tspData = AppHelpers.loadTsp(viewModel.tspProvider, key)

        val title = tspData?.title
            ?: AppResources.resources.getString(2131886349)
        viewModel.mutableError.n(null, title)

        val hotline = tspData?.supportHotline
        viewModel.mutableResult.m(hotline)

        val lock = booking.booking.priveRex.availableOperations?.lock
        val lockEnabled = lock != null && lock.enabled
        viewModel.mutableLoading.n(null, lockEnabled)

        viewModel.mutableStatus.n(null, LoadedState)
    }
}
