/*
 * Prepares and starts a booking operation. It checks Bluetooth permission, reads the cached
 * booking, and stores its TSP hotline, coordinate flag and asset access data in the view model. It
 * then asks the view model to send the operation.
 */
package app.booking.operations

import app.compose.util.loadFromCache

class BookingOperationLoader(
    private val viewModel: BookingOperationViewModel,
    private val bookingId: String?,
) {
    suspend fun load() {
        // Ensure Bluetooth permissions before loading booking details
        if (!viewModel.bluetoothPermissionProvider.hasBluetoothPermissions) {
            viewModel.bluetoothPermissionProvider.addPendingRequest()
            // The permission is checked again after adding the pending request. Emitting true on
            // the event flow is what OperationCollector turns into its callback.
            if (!viewModel.bluetoothPermissionProvider.hasBluetoothPermissions) {
                // Permissions still missing: let the UI request them
                viewModel._eventChannel.emit(true)
                return
            }
        }

        // A null id or a booking missing from cache ends the load quietly, leaving status
        // unchanged.
        val currentBookingId = bookingId ?: return
        val booking = viewModel.bookingProvider.loadFromCache(currentBookingId) ?: return

        viewModel._tsp.value = viewModel.tspProvider.loadFromCache(booking.booking.tspId)?.supportHotline
        viewModel.coordinateRequired = booking.booking.priveRex.availableOperations?.lock?.coordinateRequired
        viewModel.accessData = booking.booking.priveRex.vehicleOnDemandDetails?.vehicle?.donkeyRepublicAssetAccessData
        viewModel.sendOperation(currentBookingId, viewModel.coordinateRequired, viewModel.accessData)
    }
}
