/*
 * Pushes the booking id into the view model's event channel when invoked.
 */
package app.booking4

class BookingFetchTask(
    private val repository: BookingDetailViewModel,
    private val bookingId: String
) {
    suspend operator fun invoke() {
        repository.eventChannel.emit(bookingId)
    }
}
