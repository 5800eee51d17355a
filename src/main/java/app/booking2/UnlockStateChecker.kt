/*
 * Checks access to the rental and then its booking result. It emits true on success and publishes
 * the failed state when either check fails.
 */
package app.booking2

class UnlockStateChecker(private val viewModel: BookingViewModel, private val rentalId: String) {
    suspend fun check() {
        if (!viewModel.rentalProvider.checkAccess(rentalId)) {
            viewModel.publishUiState()
            return
        }
        if (viewModel.rentalProvider.isBookingOperationSuccessful(rentalId)) {
            viewModel.events.emit(true)
        } else {
            viewModel.publishUiState()
        }
    }
}
