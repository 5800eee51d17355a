/*
 * Reloads one booking from the remote data source through the messaging service's push handler,
 * which must be a BookingRepositoryImpl.
 */
package app.push

import app.booking9.BookingRepositoryImpl
import app.store3.DataSource
import com.quavatra.android.fluidhub.push.FluidGoFirebaseMessagingService

class FetchBookingRemote(
    private val service: FluidGoFirebaseMessagingService,
    private val bookingId: String,
) {
    suspend fun fetch() {
        (service.pushHandler as BookingRepositoryImpl).loadBookingData(bookingId, DataSource.Remote)
    }
}
