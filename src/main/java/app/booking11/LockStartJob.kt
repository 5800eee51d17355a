/*
 * Waits the given duration and then reloads the booking, so its state once lock access opens is
 * shown.
 */
package app.booking11

import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.delay
import java.time.Duration

internal class LockStartJob(
    private val duration: Duration,
    private val viewModel: BookingDetailViewModel2,
    private val bookingData: BookingData,
) {
    suspend fun run() {
        delay(duration.toMillis())
        viewModel.load(bookingData.bookingId)
    }
}
