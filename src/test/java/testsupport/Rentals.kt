package testsupport

import com.quavatra.biz.api.msc.model.BookingState
import com.quavatra.biz.api.msc.model.VehicleRentalState
import stubs.backend.Store

/** Alex's seeded car booking as a rental picked up an hour ago that runs two more hours, the car [locked] or not. */
fun Store.runningCarRental(locked: Boolean) = bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }.apply {
    state = BookingState.OPEN; completionReason = null; rentalState = VehicleRentalState.IN_USE
    this.locked = locked; pickupTime = now().minusHours(1); returnTime = null; end = now().plusHours(2)
}
