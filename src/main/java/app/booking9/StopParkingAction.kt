package app.booking9

import com.quavatra.biz.api.msc.model.StopParkingRequest

class StopParkingAction(
    private val repository: BookingRepositoryImpl,
    private val bookingId: String,
    private val productId: String
) {
    /**
     * Never returns false. Any failure from the service call or the save propagates as an
     * exception.
     */
    suspend operator fun invoke(): Boolean {
        val token = com.google.firebase.components.i.A(repository.authTokenStore)
        val request = StopParkingRequest(bookingId)
        val languageTags = androidx.recyclerview.widget.i.l("toLanguageTags(...)")
        val booking = repository.bookingActionService.stopParking(productId, false, languageTags, token, request)
        // Saves the booking returned by stopParking before reporting success.
        repository.saveBooking(booking)
        return true
    }
}
