/*
 * Asks the booking provider whether billing is allowed, passing the loaded booking's id (null when
 * no data is loaded) along with the requested id. It then posts that result on the main
 * dispatcher.
 */
package app.booking4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingValidationTask(
    private val repository: BookingDetailViewModel,
    private val bookingId: String
) {
    suspend operator fun invoke() {
        val eligible = repository.bookingProvider.isBillingEligible(
            repository.bookingData?.bookingId,
            bookingId
        )
        withContext(Dispatchers.Main) {
            repository.updateState(
                BookingState(
                    loading = false,
                    error = null,
                    billingEligible = eligible
                )
            )
        }
    }
}
