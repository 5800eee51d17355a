/*
 * Runs BookingValidationTask's billing-eligibility check on the IO dispatcher, suspending the
 * caller until it completes.
 */
package app.booking4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookingValidationLauncher(
    private val repository: BookingDetailViewModel,
    private val bookingId: String
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BookingValidationTask(repository, bookingId).invoke()
        }
    }
}
