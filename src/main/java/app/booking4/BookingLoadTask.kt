/*
 * Builds one booking's detail state in one of two ways: it either collects the booking store's
 * stream and turns each record into a BookingState, or it fetches remote data once and hands it,
 * with a cached trip, to the view model. The cached msp is refreshed first.
 */
package app.booking4

import app.booking9.BookingRepositoryImpl
import app.booking9.BookingStoreKey
import app.store3.DataSource
import com.quavatra.android.fluidhub.data.model.BookingDataWithTrip
import kotlinx.coroutines.flow.map

class BookingLoadTask(
    private val owner: BookingDetailViewModel,
    private val load: Boolean,
    private val bookingId: String
) {
    suspend operator fun invoke() {
        // Read before branching, because the streaming branch embeds it as the fallback payload of
        // every state it builds.
        owner.msp = owner.mspProvider.loadCached()
        // Without a remote load, follow the booking store's stream instead
        if (!load) {
            val flow = (owner.bookingProvider as BookingRepositoryImpl).bookingDataStore
                .stream(BookingStoreKey(bookingId))
            val transformed = flow.map { (_, displayRecord) -> displayRecord }
            // A record with a value becomes Success, preferring data reloaded from the record's
            // own source. Otherwise it becomes an Error wrapping an Empty if it carries a
            // throwable, or else a plain Empty.
            transformed.collect { displayRecord ->
                val state = displayRecord.recordValue?.let { rv ->
                    Success(
                        owner.bookingProvider.loadBookingData(
                            bookingId,
                            displayRecord.source
                        ) ?: rv,
                        owner.msp
                    )
                } ?: displayRecord.throwable?.let { th ->
                    Error(
                        text = Empty(
                            th = th,
                            msg = displayRecord.message.orEmpty(),
                            fallbackPayload = owner.msp
                        )
                    )
                } ?: Empty(
                    th = null,
                    msg = displayRecord.message.orEmpty(),
                    fallbackPayload = owner.msp
                )
                // loading is true only for a plain Empty, and booking is null for both Empty and
                // Error because the safe cast to Success fails.
                owner.updateState(
                    BookingState(
                        loading = state is Empty,
                        error = state.fallbackPayload?.toPrettyErrorString()?.text,
                        booking = if (state is Empty) null else state as? Success,
                        billingEligible = owner.billingEligibility
                    )
                )
            }
        } else {
            // A null remote result ends the task without any state update.
            val latest = owner.bookingProvider.loadBookingData(
                bookingId,
                DataSource.Remote
            ) ?: return
            val latestTicket = owner.loadCachedBooking(
                latest.booking.priveRex.tripAvailable,
                bookingId
            )
            owner.loadBookingDetails(BookingDataWithTrip(latest, latestTicket))
        }
    }
}
