/*
 * Refreshes the view model every 30 seconds, starting only after a first 30-second wait, until the
 * calling coroutine is cancelled.
 */
package app.booking4

import kotlinx.coroutines.delay

class PeriodicRefresher(
    private val viewModel2: BookingDetailViewModel
) {
    suspend operator fun invoke() {
        val intervalMillis = 30000L
        delay(intervalMillis)
        if (intervalMillis <= 0) {
            viewModel2.refresh()
        } else {
            while (true) {
                viewModel2.refresh()
                delay(intervalMillis)
            }
        }
    }
}
