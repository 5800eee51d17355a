/*
 * Asks the rental API to return a booking's vehicle, stores the mapped process result as booking
 * data, and reports whether the return succeeded.
 */
package app.favorites

import android.os.LocaleList
import com.quavatra.android.fluidhub.data.mapping.BookingMapper
import com.quavatra.biz.api.msc.model.VehicleReturnRequest

class ReturnVehicleBlock(
    private val repository: BookingRepository,
    private val bookingId: String,
) {
    suspend operator fun invoke(): Boolean {
        val token = repository.tokenProvider.A()
        val result = repository.rentalApi.returnBookingVehicle(
            identifier = bookingId,
            excludeBase64Images = false,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = token,
            vehicleReturnRequest = VehicleReturnRequest(null),
        )

        // Booking data is saved before success is checked, so the result of a failed return is
        // stored as well.
        repository.bookingProvider
            .saveBookingData(BookingMapper.fromProcessResult(result))
        return result.success
    }
}
