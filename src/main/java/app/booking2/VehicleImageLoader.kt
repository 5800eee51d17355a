/*
 * Fills the booking screen state from cached booking data for one booking id. A null id or a cache
 * miss leaves the state unchanged.
 */
package app.booking2

import app.compose.util.loadFromCache
import app.ui.screens.BindingAdapters
import com.quavatra.biz.api.msc.model.BookingData

class VehicleImageLoader(private val viewModel: BookingViewModel, private val bookingId: String?) {
    suspend fun load() {
        val id = bookingId ?: return
        val bookingData = loadFromCache(viewModel.bookingProvider, id)

        // A loaded state is set even when both the URL and the image bytes are missing; both of
        // its fields are then null.
        bookingData?.let { data: BookingData ->
            // Prefer the image URL; fall back to decoding the embedded image bytes
            viewModel.mutableState.value =
                data.booking.priveRex.vehicleDetails?.vehicle?.imageUrl?.let { LoadedState(vehicleImageUrl = it) }
                    ?: LoadedState(
                        vehicleImage = data.booking.priveRex.vehicleDetails?.vehicle?.image?.let { BindingAdapters.decodeBitmap(it) }
                    )
        }
    }
}
