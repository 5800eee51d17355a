package app.booking9

import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingRequestProduct
import com.google.firebase.messaging.e_2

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
     * Sends a single product for this customer. customerId goes both into the product and into the
     * request itself. The false flag and bookingId are passed as given.
     */
    suspend operator fun invoke() = repository.bookingService.createBooking(
        BookingRequest(
            pickupPlace,
            e_2.V(BookingRequestProduct(productId, productName, customerId)),
            null,
            customerId,
            note,
            null
        ),
        false,
        androidx.recyclerview.widget.i.l("toLanguageTags(...)"),
        bookingId
    )
}
