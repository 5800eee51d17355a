/*
 * Reloads a booked trip by id into TripViewModel as a one-item list and selects it, or logs when
 * none comes back; updating is cleared either way.
 */
package app.trip3

import app.booking9.BookingRepositoryImpl
import logging.ActionSupport

class TripUpdater(private val viewModel: TripViewModel, private val bookingId: String) {
    suspend fun update() {
        (viewModel.bookingProvider as BookingRepositoryImpl).loadTrip(bookingId)?.let { trip ->
            viewModel.loadTrip(bookingId, listOf(trip))
            viewModel.selectItem(0)
        } ?: run {
            ActionSupport.log("Updating trip with bookingId $bookingId failed.")
        }
        viewModel.updating.value = false
    }
}
