package app.booking11

import kotlinx.coroutines.flow.filterNotNull

/**
 * The booking map follows the booking that [BookingDetailViewModel2.observeBooking] loads: each one first finds its
 * provider (the map's title and icon), then refreshes the map's route, markers, camera target and locks.
 */
internal suspend fun BookingMapViewModel.resolveLegTitle() {
    state.filterNotNull().collect { booking ->
        resolveTsp(booking)
        refreshBooking(booking)
    }
}
