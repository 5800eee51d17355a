package app.booking9

import android.os.LocaleList
import app.msc.service.BookingService
import com.quavatra.biz.api.msc.model.BookingProcessResults
import com.quavatra.biz.api.msc.model.BookingRequest
import com.quavatra.biz.api.msc.model.BookingRequestProduct

/**
 * Sends the booking request for the product [productReference] under the [nonce] of a booking announcement
 * (POST bookings): the product with its cost centre, the note and the payment method to charge.
 */
suspend fun BookingService.startBookingProcess(
    productReference: String,
    costCenter: String?,
    note: String?,
    nonce: String,
    paymentMethodReference: String?,
    authorization: String?,
): BookingProcessResults =
    createBooking(
        BookingRequest(
            nonce = nonce,
            products = listOf(BookingRequestProduct(productReference, costCenter)),
            note = note,
            paymentMethodReference = paymentMethodReference,
        ),
        null,
        LocaleList.getDefault().toLanguageTags(),
        authorization.orEmpty(),
    )
