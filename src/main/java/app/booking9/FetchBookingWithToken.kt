/*
 * Fetches one booking's details from the booking details service, passing the stored token and the
 * device's current language tags, and returns the service's result as is.
 */
package app.booking9

import android.os.LocaleList
import com.google.firebase.components.A

class FetchBookingWithToken(
    private val repository: BookingRepositoryImpl,
    private val bookingId: String
) {
    suspend operator fun invoke() =
        repository.authTokenStore.A().let { token ->
            repository.bookingDetailsService.getBooking(
                bookingId,
                null,
                LocaleList.getDefault().toLanguageTags(),
                token.orEmpty()
            )
        }
}
