/*
 * Runs bookingBounds on the Default dispatcher, off the caller's thread; bookingBounds switches to
 * Main itself.
 */
package app.map5

import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchBookingBounds(bookingData: BookingData, viewModel: MapViewModel) {
    withContext(Dispatchers.Default) {
        bookingBounds(bookingData, viewModel)
    }
}
