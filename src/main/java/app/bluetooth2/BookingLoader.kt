/*
 * Loads a booking for BookingViewModel and starts its unlock. It checks Bluetooth permission
 * first, then reads the booking and its TSP from cache. It stores the TSP hotline, the unlock
 * coordinate flag and the access data on the view model, then calls unlockBooking with those
 * values.
 */
package app.bluetooth2


class BookingLoader(
    private val viewModel: BookingViewModel,
    private val bookingIdArg: String?
) {
    suspend fun run() {
        val permissionProvider = viewModel.bluetoothPermissionProvider
        if (!permissionProvider.hasBluetoothPermissions) {
            permissionProvider.addPendingRequest()
            // Permission still missing: signal it through the events flow instead of loading the booking
            if (!permissionProvider.hasBluetoothPermissions) {
                viewModel.eventChannel.emit(true)
                return
            }
        }
        // A null id or a booking missing from the cache ends the run quietly, with no event and no
        // unlock.
        val args = bookingIdArg ?: return
        val booking = viewModel.bookingProvider.loadFromCache(args) ?: return

        val tspResult = viewModel.tspProvider.let { tspProvider ->
            tspProvider.loadFromCache(
                booking.booking.tspId
            )
        }
        // If the TSP is not in the cache, the hotline becomes null.
        viewModel.mutableTsp.value = tspResult?.supportHotline

        viewModel.coordinateRequired = booking.booking.priveRex.availableOperations?.unlock?.coordinateRequired
        val accessData = booking.booking.priveRex.vehicleOnDemandDetails?.vehicle?.donkeyRepublicAssetAccessData
        viewModel.accessData = accessData

        viewModel.unlockBooking(
            bookingId = args,
            coordinateRequired = viewModel.coordinateRequired,
            accessData = accessData
        )
    }
}
