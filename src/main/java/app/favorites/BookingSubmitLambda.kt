/*
 * Asks the rental API to pick up the booking's vehicle, stores the mapped response as booking
 * data, and returns the response's success flag.
 */
package app.favorites

import com.quavatra.android.fluidhub.data.mapping.BookingMapper

class BookingSubmitLambda(private val repository: BookingRepository, private val bookingId: String) {
    suspend operator fun invoke(): Boolean? {
        val idToken = repository.tokenProvider.A()
        return repository.rentalApi.pickupBookingVehicle(
            bookingId,
            false,
            android.os.LocaleList.getDefault().toLanguageTags(),
            idToken
        ).also {
            // The response is saved before success is read, whatever that flag's value.
            repository.bookingProvider.saveBookingData(
                BookingMapper.fromProcessResult(it)
            )
        }.success
    }
}
