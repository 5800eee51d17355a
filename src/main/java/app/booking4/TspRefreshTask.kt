package app.booking4

import app.booking5.StopParkingState
import app.booking9.BookingRepositoryImpl
import app.booking9.StopParkingAction
import app.ui.event.Toggle
import app.tsp.loadFromCache

class TspRefreshTask(
    private val repository: BookingDetailViewModel,
    private val bookingId: String,
    private val tspId: String?
) {
    suspend operator fun invoke() {
        // The parking is stopped (StopParkingAction: PUT bookings/{id}/stopParking with the door id, if any); a
        // failure is handled by the repository's error handling and counts as not stopped.
        val eligible = (repository.bookingProvider as BookingRepositoryImpl).let { it.errorHandler.callSafely(false) { StopParkingAction(it, tspId, bookingId)() } }
        // Looks up the held booking's tspId, not the tspId passed in.
        val tsp = loadFromCache(repository.tspProvider, repository.bookingData?.booking?.tspId)
        // The sheet stops loading; it shows the error only when the parking was not stopped.
        repository.stopParkingState.setValue(
            StopParkingState(
                isLoading = false,
                isError = !eligible,
                tsp = tsp
            )
        )
        // Sent after the header update, and only when eligible.
        if (eligible) {
            repository.sendEvent(Toggle(true))
        }
    }
}
