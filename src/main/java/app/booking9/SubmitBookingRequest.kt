/*
 * Builds a booking request that holds a single product and sends it to the booking service's
 * create call with the device's language tags. The service's result is returned directly and not
 * saved.
 */
package app.booking9

import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingRequestProduct
import android.os.LocaleList

class SubmitBookingRequest(
    private val repository: BookingRepositoryImpl,
    private val productId: String,
    private val productName: String,
    private val customerId: String,
    private val pickupPlace: String,
    private val note: String?,
    private val bookingId: String
) {
    /**
     * customerId fills both the product entry and the request's own customer field. The two nulls
     * and the false flag are passed as fixed values.
     */
    suspend operator fun invoke() = repository.bookingService.createBooking(
        BookingRequest(
            pickupPlace,
            listOf(BookingRequestProduct(productId, productName, customerId)),
            null,
            customerId,
            note,
            null
        ),
        false,
        LocaleList.getDefault().toLanguageTags(),
        bookingId
    )
}
