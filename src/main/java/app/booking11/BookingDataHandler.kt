/*
 * Routes each value collected from a flow into the booking map view model, and the constructor's
 * kind decides how the value is read. It can be a booking to refresh, a device location to center
 * the camera on, or a list of Bluetooth devices that sets each lock's connected flag.
 */
package app.booking11

import app.ui.model.BluetoothDeviceMetadata
import app.map.camera.CenterUpdate
import app.model.DeviceLocation
import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BookingDataHandler(
    private val kind: Int,
    private val viewModel: BookingMapViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null booking is skipped, so the view model keeps the booking it already has.
                val bookingData = value as BookingData?
                bookingData?.let {
                    viewModel.refreshBooking(it)
                }
            }

            1 -> {
                val deviceLocation = value as DeviceLocation
                val cameraUpdate = CenterUpdate(latLng = deviceLocation.latLng, locationName = null)
                viewModel._state2.update { it.copy(cameraUpdate = cameraUpdate) }
            }

            else -> {
                val locks = value as List<*>
                // A device named "PKES01ABC" yields "ABC". A name without that marker is kept
                // whole, because substringAfter returns the fallback.
                val connectedDevices = locks.map { metadata ->
                    (metadata as BluetoothDeviceMetadata).precessDeviceName.substringAfter(
                        "PKES01",
                        metadata.precessDeviceName
                    )
                }
                val currentLocks = viewModel._state2.value.locks
                val updatedLocks = currentLocks.map {
                    it.copy(isConnected = connectedDevices.contains(it.lockId))
                }

                viewModel._state2.update { it.copy(locks = updatedLocks) }
            }
        }
    }
}
