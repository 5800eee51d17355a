package app.booking4

import app.booking5.StopParkingState
import app.ui.event.Toggle
import app.ui.helpers2.ComposeUtils

class TspRefreshTask(
    private val repository: BookingDetailViewModel,
    private val bookingId: String,
    private val tspId: String
) {
    suspend operator fun invoke() {
        val eligible = repository.bookingProvider.isBookingEligible(bookingId, tspId)
        // Looks up the held booking's tspId, not the tspId passed in.
        val tsp = ComposeUtils.loadFromCache(repository.tspProvider, repository.bookingData?.booking?.tspId)
        // Header is visible only for ineligible bookings and is never locked here.
        repository.headerState.setValue(
            StopParkingState(
                locked = false,
                visible = !eligible,
                tsp = tsp
            )
        )
        // Sent after the header update, and only when eligible.
        if (eligible) {
            repository.sendEvent(Toggle(true))
        }
    }
}
