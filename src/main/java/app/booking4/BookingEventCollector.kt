/*
 * Turns each value a flow emits into an action on the booking detail screen. The kind fixed at
 * construction decides how every value is cast and handled, so one collector instance serves only
 * one flow type.
 */
package app.booking4

import android.os.Bundle
import app.bookingcancel.BookingCancelFragment
import app.debug.NavigationDispatcher
import app.model.DeviceLocation
import app.startup.ScreenComposables
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import kotlinx.coroutines.flow.FlowCollector

// kind 0 = moves the map to each location, otherwise opens the cancel dialog for each booking id
class BookingEventCollector(val activity: BookingDetailActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException unless the flow emits DeviceLocation values.
                val location = value as DeviceLocation
                val mapController = activity.mapController
                // Safe call: while the activity has no map controller, the location is dropped.
                mapController?.moveToLocation(
                    ScreenComposables.toLatLng(location.latLng),
                    true
                )
            }
            else -> {
                // A null or non-String value makes this cast throw.
                val bookingId = value as String
                val navigator = activity.navigator()
                val fragment = BookingCancelFragment()
                val bundle = Bundle()
                // The id reaches the fragment only through this bundle key.
                bundle.putString("booking_id", bookingId)
                fragment.arguments = bundle
                (navigator as NavigationDispatcher).showFragment(fragment, "cancel_booking_fragment")
            }
        }
    }
}
