/*
 * Reloads the given booking and then waits the interval, repeating until the given scope is
 * cancelled, with the first load made without delay.
 */
package app.booking11

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class BookingPollJob(
    private val scope: CoroutineScope,
    private val viewModel: BookingDetailViewModel2,
    private val bookingId: String,
    private val intervalMillis: Long,
) {
    suspend fun run() {
        while (scope.isActive) {
            viewModel.load(bookingId)
            delay(intervalMillis)
        }
    }
}
