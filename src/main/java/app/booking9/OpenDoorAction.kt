package app.booking9

import com.quavatra.biz.api.msc.model.OpenDoorRequest

class OpenDoorAction(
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
        val request = OpenDoorRequest(bookingId)
        val languageTags = androidx.recyclerview.widget.i.l("toLanguageTags(...)")
        val booking = repository.bookingActionService.openDoor(productId, false, languageTags, token, request)
        // Saves the booking returned by openDoor before reporting success.
        repository.saveBooking(booking)
        return true
    }
}
