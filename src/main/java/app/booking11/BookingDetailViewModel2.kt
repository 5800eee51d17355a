/*
 * Loads one booking, publishes it through a state flow and keeps it current. observeBooking starts
 * a poll that reloads it every minute, and each load schedules one-shot reloads for when lock
 * access opens and closes. load writes the cached copy and then the remote copy to the same flow,
 * so collectors can see two values per load. Each load cancels the earlier lock timers before
 * scheduling new ones, which replaces the previous schedule.
 */
package app.booking11

import androidx.lifecycle.viewModelScope
import ui.state.BaseViewModel
import app.billing.result.BookingProvider
import app.store3.DataSource as BookingDataSource
import app.favorites.LocationProvider
import app.favorites.TspProvider
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.OffsetDateTime

abstract class BookingDetailViewModel2(
    private val bookingProvider: BookingProvider,
    private val deviceLocationProvider: LocationProvider,
    private val tspProvider: TspProvider,
) : BaseViewModel() {
    /**
     * Set only by observeBooking. loadAndScheduleLocks and the canceled-booking callback read it
     * to reload the same booking.
     */
    var bookingId: String? = null
        private set
    private var pollJob: Job? = null
    private var startLockJob: Job? = null
    private var endLockJob: Job? = null
    private val mutableState = MutableStateFlow<BookingData?>(null)
    val state = mutableState.asStateFlow()

    internal suspend fun load(id: String) {
        // Cached data is shown first, then replaced by the remote result.
        mutableState.value = bookingProvider.loadBookingData(id, BookingDataSource.Cache)
        mutableState.value = bookingProvider.loadBookingData(id, BookingDataSource.Remote)

        // Scheduling uses the remote result. When that result is null, the method returns before
        // the cancels below, so the old timers stay as they are.
        val bookingData = mutableState.value ?: return

        startLockJob?.cancel()
        bookingData.booking.priveRex.itemDetails?.bookingStartTime?.let { startTime ->
            val now = OffsetDateTime.now()
            val priveRex = bookingData.booking.priveRex

            // Example: a 10:00 start with 15 minutes before gives 09:45. At 09:30 the reload waits
            // 15 minutes. At 09:50 the duration is negative and no timer is set.
            val offsetMinutes: Int = priveRex.access?.lockAccessMinutesBefore ?: 0
            val lockStartTime = startTime.minusMinutes(offsetMinutes.toLong())
            val delayDuration = Duration.between(now, lockStartTime)

            if (!delayDuration.isNegative()) {
                this.startLockJob = viewModelScope.launch {
                    LockStartJob(delayDuration, this@BookingDetailViewModel2, bookingData).run()
                }
            }
        }
        endLockJob?.cancel()
        bookingData.booking.priveRex.itemDetails?.bookingEndTime?.let { startTime ->
            val now = OffsetDateTime.now()
            val priveRex = bookingData.booking.priveRex

            // The end timer fires lockAccessMinutesAfter past the end time, and a missing access
            // or value counts as zero.
            val offsetMinutes: Int = priveRex.access?.let { access -> access.lockAccessMinutesAfter ?: 0 } ?: 0
            val lockStartTime = startTime.plusMinutes(offsetMinutes.toLong())
            val delayDuration = Duration.between(now, lockStartTime)

            if (!delayDuration.isNegative()) {
                this.endLockJob = viewModelScope.launch {
                    LockEndJob(delayDuration, this@BookingDetailViewModel2, bookingData).run()
                }
            }
        }
    }

    fun observeBooking(id: String) {
        bookingId = id
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            // Reloads every 60,000 milliseconds, with the first load right away. Calling again
            // with any id cancels the previous poll.
            BookingPollJob(this, this@BookingDetailViewModel2, id, 1 * 60 * 1000L).run()
        }
    }

    /** The provider of the booking shown (its title and icon), as [resolveTsp] last found it; null until then. */
    val currentTsp = MutableStateFlow<Tsp?>(null)

    /** Finds the provider of the booking [data] ([currentTsp]) in the TSP cache, fetched when it isn't cached. */
    internal suspend fun resolveTsp(data: BookingData) {
        currentTsp.value = tspProvider.loadFromCache(data.booking.tspId)
    }

    /** Loads the booking shown again ([load]), which reschedules its lock timers; nothing before [observeBooking]. */
    internal suspend fun loadAndScheduleLocks() {
        bookingId?.let { load(it) }
    }
}
