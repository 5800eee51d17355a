/*
 * Asks the booking action service to open the door for a product, then saves the booking the
 * service sends back through the repository.
 */
package app.booking9

import android.os.LocaleList
import com.google.firebase.components.A
import com.quavatra.biz.api.msc.model.OpenDoorRequest

class OpenDoorAction(
    private val repository: BookingRepositoryImpl,
    private val bookingId: String?,
    private val productId: String
) {
    suspend operator fun invoke(): Boolean {
        val token = repository.authTokenStore.A().orEmpty()
        val request = OpenDoorRequest(bookingId)
        val languageTags = LocaleList.getDefault().toLanguageTags()
        val booking = repository.bookingActionService.openBookingDoor(productId, false, languageTags, token, request)
        repository.saveBooking(booking)
        // Returns true whenever both calls finish, so any failure can only surface as an exception
        // and never as false.
        return true
    }
}
