/*
 * Extension on BookingDetailViewModel that, inside viewModelScope, builds a walking leg from the
 * device location to the booked product's location. Only deeplinks for which isWalkOnly holds are
 * offered, and the leg is posted as a ShowItem navigation event.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Transportation
import kotlinx.coroutines.launch
import app.store.LegMapData
import app.ui.event.ShowItem
import routing.getBookedProductLocation
import routing.getDestinationCoordinate
import routing.isWalkOnly

fun BookingDetailViewModel.loadRoute() {
    viewModelScope.launch {
        // Nothing is posted when the device location is unavailable or the booking has no product
        // location.
        val location = locationProvider.getLocation() ?: return@launch
        state.value?.booking?.priveRex?.getBookedProductLocation()?.let { locationProduct ->
            val legMapData =
                LegMapData(
                    transport =
                        FlavorConfig
                            .get()
                            .route.deeplinks
                            .filter { dl -> isWalkOnly(dl) },
                    origin = location.coordinate.getDestinationCoordinate(),
                    destination = locationProduct.coordinate,
                    transportation = Transportation.WALK,
                )
            postNavigation(ShowItem(legMapData))
        }
    }
}
